/*
 * Picks an IPhone from Build.BRAND. The first brand is matched as a substring and the second must
 * match exactly, including case. Every result behaves like DefaultPhone.
 */
package com.brasavia.classroom.common.phone.api;

import android.os.Build;

/**
 * 按手机品牌获取对应的设备实现
 */

public class PhoneFactory {
    public static IPhone getCurrPhone() {
        String brand = Build.BRAND;
        if (brand.contains("Lenovo")) {
            return new LenovoPhone();
        }else if("Hisense".equals(brand)){
            return new HisensePhone();
        }
        return new DefaultPhone();
    }
}
