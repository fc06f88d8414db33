/*
 * Calls the register checkPass endpoint, parses the reply as CheckPassResponse, and emits only its
 * responsetime as a Long. The loading and scheduler transformers are composed before that value is
 * extracted.
 */
package com.brasavia.homework.api.base

import com.brasavia.common.config.WebPath
import com.brasavia.homework.stuhomeworklist.model.CheckPassResponse
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.Observable

/**
 * Description:基础api 注册信息判断
 */
class BaseAPI {
    companion object {
        fun checkPass(): Observable<Long> {
            return MkHttp.get(WebPath.url + "/base/register/checkPass")
                .asClass(CheckPassResponse::class.java)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .flatMap { Observable.just(it.responsetime) }
        }
    }
}
