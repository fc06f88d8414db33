/*
 * Checked exception built from either a message or a wrapped cause throwable.
 */
package com.sybelio.download;

public class IncUpdatePatchException extends Exception{
    public IncUpdatePatchException(String message){
        super(message);
    }
    public IncUpdatePatchException(Throwable e){
        super(e);
    }

}
