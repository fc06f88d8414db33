package com.drabelia.c30Online.main

import com.drabelia.c30Online.AppInitHelper

/**
 * Passable as a () -> Unit callback; invoking it opens app info.
 */
private class AppInfoAction(private val activity: MainActivity) :
    () -> Unit {

    override fun invoke() {
        openAppInfo()
    }

    /**
     * Opens this app's info page in the system settings.
     */
    fun openAppInfo() {
        AppInitHelper.toAppInfo(activity)
    }
}
