package com.brasavia.launcher.theinteraction.event

/**
 * 显隐浮窗事件
 */
class ShowHideFloatEvent(val from: String, val show: Boolean)
