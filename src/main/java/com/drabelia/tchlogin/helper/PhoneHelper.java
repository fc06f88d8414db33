/*
 * Picks the customer hotline text and a phone parameter code, returning the alternate pair
 * whenever isTlt reports that the channel helper's company type matches the one it checks.
 */
package com.drabelia.tchlogin.helper;

import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.config.AppCompanyType;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.tchlogin.R;

/**
 * 描述： 客服电话
 */

public class PhoneHelper {

    private static boolean isTlt() {
        return AppChannelHelper.getAppCompanyType() == AppCompanyType.Telit;
    }

    public static String getDefaultPhone() {
        return ((isTlt()) ? Utils.getApp().getString(R.string.consumer_hotline_tlt) : Utils.getApp().getString(R.string.consumer_hotline));
    }

    public static String getPhoneParamCode() {
        // Fixed literals, not looked up: "201" when isTlt is true and "2" otherwise.
        return ((isTlt()) ? "201" : "2");
    }

}
