// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import java.io.File;

import rxhttp.wrapper.param.FormParam;

/**
 * Form POST; it becomes multipart/form-data once a file is added.
 */
public class RxHttpFormParam extends RxHttpAbstractBodyParam<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    /** The part's file name is file.getName(). */
    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }
}
