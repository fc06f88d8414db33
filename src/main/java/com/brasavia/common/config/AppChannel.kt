/*
 * Identifies which deployment channel the build runs as, each keyed by a fixed int, and maps a
 * channel to the login channel and company type used elsewhere in config. AppChannelHelper holds
 * the active channel in defaultAppChannel and calls these methods on it; valueInt turns a stored
 * int back into a channel.
 */
package com.brasavia.common.config

enum class AppChannel(val value: Int) {
    iClass30DateduToB(1),//iclass3.0 iclass端 登录 toB
    AhjyglTelit(2),
    NjeduJiangBei(3),
    iClass30DateduToC(4),//iclass3.0 iclass端 登录 toC
    iClass30Telit(5),// iclass 3.0 iclass端 登录
    AhjyglDatedu(6),//iclass 3.0 iclass端 登录
    NjeduJlwx(7),
    QQEdu(8),//qq 教育
    ShenMu(9),
    DsyzZhxy(10),
    Nwfs(11),
    Plzhjy(12),
    Lhqzhjy(13),
    iClass30DateduScreen(14),//3.0大屏端 登录
    Xhwlxx(15),
    Gzdjg(16),
    Boya(17),
    Zkyx(18),
    ;

    /**
     * The when reads AppChannelHelper.defaultAppChannel, not the receiver, so the result is the
     * same whichever constant it is called on; NjeduJiangBei shares NjeduJlwx's login channel and
     * any unlisted channel, e.g. iClass30DateduScreen, gets iClass30.
     */
    fun loginChannel(): AppLoginChannel {
        return when (AppChannelHelper.defaultAppChannel) {
            AhjyglTelit -> AppLoginChannel.AhjyglTelit
            AhjyglDatedu -> AppLoginChannel.AhjyglDatedu
            NjeduJlwx, NjeduJiangBei -> AppLoginChannel.NjeduJlwx
            QQEdu -> AppLoginChannel.QQEdu
            ShenMu -> AppLoginChannel.ShenMu
            DsyzZhxy -> AppLoginChannel.DsyzZhxy
            Nwfs -> AppLoginChannel.Nwfs
            Plzhjy -> AppLoginChannel.Pl
            Lhqzhjy -> AppLoginChannel.Lhq
            Xhwlxx -> AppLoginChannel.Xhwl
            Gzdjg -> AppLoginChannel.Gzdjg
            Boya -> AppLoginChannel.Boya
            Zkyx -> AppLoginChannel.Zkyx
            else -> AppLoginChannel.iClass30
        }
    }


    /**
     * 公司类型
     */
    fun companyType(): AppCompanyType {
        // Only these channels have their own company type; all others fall back to DrabeLia.
        return when (this) {
            AhjyglTelit, iClass30Telit -> AppCompanyType.Telit
            NjeduJlwx -> AppCompanyType.Jlwx
            Nwfs -> AppCompanyType.Nwfs
            Gzdjg -> AppCompanyType.Gzdjg
            Boya -> AppCompanyType.Boya
            else -> AppCompanyType.DrabeLia
        }
    }

    companion object {
        @JvmStatic
        fun valueInt(value: Int): AppChannel {
            // Unmatched ints fall back: valueInt(14) gives iClass30DateduScreen, valueInt(99)
            // gives iClass30DateduToB.
            return values().find { it.value == value } ?: iClass30DateduToB
        }
    }
}
