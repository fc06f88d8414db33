package com.brasavia.common.config

//登录异常，需要退出
class OutLoginException(var msg: String = "") : Exception()
