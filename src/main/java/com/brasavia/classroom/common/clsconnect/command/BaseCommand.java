package com.brasavia.classroom.common.clsconnect.command;

/**
 * One command received over the class connection. CommandDispatcher builds it from the command
 * JSON and calls execute() on the main thread.
 */
public abstract class BaseCommand {
    /**
     * The command's "sortid", e.g. "cls.save_topic".
     */
    protected String sortid;

    public String getSortid() {
        return sortid;
    }

    public abstract void execute();
}
