// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import rxhttp.wrapper.param.NoBodyParam;

/**
 * GET request; add() puts the parameters in the query string.
 */
public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
