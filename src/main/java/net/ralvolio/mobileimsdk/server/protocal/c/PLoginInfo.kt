package net.ralvolio.mobileimsdk.server.protocal.c

/**
 * 登录信息数据发送对象
 *
 * @property loginUserId String?
 * @property loginToken String?
 * @property extra String?
 * @constructor
 */
class PLoginInfo @JvmOverloads constructor(var loginUserId: String?, var loginToken: String?, var extra: String? = null)
