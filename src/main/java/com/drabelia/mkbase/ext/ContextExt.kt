package com.drabelia.mkbase.ext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import com.rxlife.coroutine.RxLifeScope

val Context.rxLifeScopeInContext: RxLifeScope
    get() {
        return if (this is LifecycleOwner) {
            rxLifeScope
        } else {
            RxLifeScope()
        }
    }
