/*
 * Runs DefaultPhone's broadcast lock and unlock unchanged, then writes a brand-specific log line
 * after each.
 */
package com.brasavia.classroom.common.phone.api;

import com.drabelia.mkbase.utils.LogUtils;

class LenovoPhone extends DefaultPhone {
    @Override
    public void lockDevice() {
        super.lockDevice();
        LogUtils.i("LenovoPhone 锁定设备");
    }

    @Override
    public void unlockDevice() {
        super.unlockDevice();
        LogUtils.i("LenovoPhone 解除锁定设备");
    }
}
