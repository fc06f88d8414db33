/*
 * Sealed, so a when over BusEvent covers all three outcomes without an else branch.
 */
package com.drabelia.mkbase.camera

/**
 * 拍照 / 选图 / 录像等结果：成功带结果，失败带异常，或被取消
 */
sealed class BusEvent {
    /**
     * BusEvent itself is not generic, so a receiver sees t only after casting it back.
     */
    class Success1<T>(val t: T) : BusEvent()

    class Error1(val throwable: Throwable) : BusEvent()

    object Cancel : BusEvent()
}
