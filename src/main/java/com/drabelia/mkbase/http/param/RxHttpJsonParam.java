// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import rxhttp.wrapper.param.JsonParam;

/**
 * POST whose body is one JSON object made of the added key/value pairs.
 */
public class RxHttpJsonParam extends RxHttpAbstractBodyParam<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }
}
