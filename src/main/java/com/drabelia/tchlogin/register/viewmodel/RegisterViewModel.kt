/*
 * Keeps the registration form in LiveData. The first init restores it from JSON saved under
 * KEY_REGISTER, and onCleared saves it back, so init must run before data is read.
 */
package com.drabelia.tchlogin.register.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.tchlogin.register.model.RegisterBean

class RegisterViewModel : ViewModel() {
    val data = MutableLiveData<RegisterBean>()
    fun init() {
        // This guard makes a second init call keep the current state. A missing or unparsable
        // stored value falls back to an empty RegisterBean.
        if (data.value == null) {
            val value = GsonUtil.json2Bean(PreferenceHelper.getRegister(KEY_REGISTER), RegisterBean::class.java) ?: RegisterBean()
            data.value = value
        }
    }

    override fun onCleared() {
        super.onCleared()
        PreferenceHelper.saveRegister(KEY_REGISTER, GsonUtil.jsonCreate(data.value))
    }

    companion object {
        const val KEY_REGISTER = "Register"
    }
}
