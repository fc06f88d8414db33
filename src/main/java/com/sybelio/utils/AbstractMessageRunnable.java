/*
 * Runnable base carrying one payload, fixed at construction, for use in subclasses' run.
 */
package com.sybelio.utils;

public abstract class AbstractMessageRunnable<T> implements Runnable {
    protected T mData;

    public AbstractMessageRunnable(T data) {
        mData = data;
    }

    @Override
    abstract public void run();
}
