/*
 * Runs DefaultPhone's broadcast lock and unlock unchanged, then writes a brand-specific log line
 * after each.
 */
package com.brasavia.classroom.common.phone.api;

import com.drabelia.mkbase.utils.LogUtils;

class HisensePhone extends DefaultPhone {
    @Override
    public void lockDevice() {
        super.lockDevice();
        LogUtils.i("HiSense锁定设备");
    }

    @Override
    public void unlockDevice() {
        super.unlockDevice();
        LogUtils.i("HiSense解除锁定设备");
    }
}
