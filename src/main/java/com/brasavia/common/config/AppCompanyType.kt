package com.brasavia.common.config

/**
 * 公司类型，由 AppChannel.companyType() 决定
 */
enum class AppCompanyType {
    DrabeLia,//本公司
    Telit,
    Jlwx,
    Nwfs,
    Gzdjg,
    Boya,
}
