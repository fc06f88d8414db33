/*
 * Enumerates login channels by persisted int and groups them into login types; AppChannelHelper
 * stores the int and restores it via valueInt. These ints differ from AppChannel's, e.g.
 * AhjyglDatedu is 3 here but 6 there.
 */
package com.brasavia.common.config

enum class AppLoginChannel(val value: Int) {
    iClass30(1),//iClass3.0 登录
    AhjyglTelit(2),
    AhjyglDatedu(3),
    NjeduJlwx(4),
    QQEdu(5),//qq 教育
    ShenMu(6),
    DsyzZhxy(7),
    Nwfs(8),
    Pl(9),
    Lhq(10),
    Xhwl(11),
    Gzdjg(16),
    Boya(17),
    Zkyx(18),
    ;

    /**
     * 登录类型
     */
    fun loginType(): AppLoginType {
        // Nwfs, Pl, Xhwl, Zkyx and iClass30 all fall to iClass30.
        return when (this) {
            AhjyglTelit, AhjyglDatedu -> AppLoginType.Ahjygl
            NjeduJlwx -> AppLoginType.Njedu
            ShenMu -> AppLoginType.ShenMu
            QQEdu, DsyzZhxy, Lhq -> AppLoginType.Web
            Gzdjg -> AppLoginType.Gzdjg
            Boya -> AppLoginType.Boya
            else -> AppLoginType.iClass30
        }
    }

    companion object {
        @JvmStatic
        fun valueInt(value: Int): AppLoginChannel {
            return values().find { it.value == value } ?: AppChannelHelper.defaultAppChannel.loginChannel()
        }
    }
}
