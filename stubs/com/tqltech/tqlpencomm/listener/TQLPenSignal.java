// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: everything the pen reports, delivered on the main thread.
package com.tqltech.tqlpencomm.listener;

import com.tqltech.tqlpencomm.BLEException;
import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.bean.ElementCode;
import com.tqltech.tqlpencomm.bean.PenStatus;

public interface TQLPenSignal {
    void onConnected();

    void onDisconnected();

    void onConnectFailed();

    void onReceiveDot(Dot dot);

    void onException(BLEException exception);

    void onReceivePenMemory(int size);

    void onOfflineDataList(int num);

    void onReceiveElementCode(ElementCode elementCode);

    void onReceivePenMac(String macAddr);

    void onReceiveOfflineStrokes(Dot stroke);

    void onStartOfflineDownload(boolean started);

    void onStopOfflineDownload(boolean result);

    void onPenPauseOfflineDataTransferResponse(boolean result);

    void onPenContinueOfflineDataTransferResponse(boolean result);

    void onFinishedOfflineDownload(boolean result);

    void onReceiveOfflineProgress(int progress);

    void onPenDeleteOfflineDataResponse(boolean result);

    void onPenNameSetupResponse(boolean result);

    void onReceivePenBtFirmware(String firmVersion);

    void onReceivePenBattery(int battery, boolean isCharging);

    void onPenSensitivitySetUpResponse(boolean result);

    void onReceivePenTime(long time);

    void onPenTimetickSetupResponse(boolean result);

    void onReceivePenName(String penName);

    void onPenDotTypeResponse(boolean result);

    void onReceivePenDotType(int dotType);

    void onReceivePenTypeInt(int penType);

    void onPenWriteCustomerIDResponse(boolean result);

    void onReceivePenCustomer(String penCustomer);

    void onReceivePenAutoOffTime(int time);

    void onPenAutoShutdownSetUpResponse(boolean result);

    void onReceivePenType(String penType);

    void onReceivePenAutoPowerOnModel(boolean model);

    void onPenAutoPowerOnSetUpResponse(boolean result);

    void onReceivePenBeepModel(boolean model);

    void onPenBeepSetUpResponse(boolean result);

    void onPenChangeLedColorResponse(boolean result);

    void onPenFactoryResetSetUpResponse(boolean result);

    void onReceivePenMcuVersion(String firmVersion);

    void onReceivePenAllStatus(PenStatus penStatus);

    void onReceivePenEnableLed(boolean model);

    void onReceivePenHandwritingColor(int mode);

    void onPenLedConfigResponse(boolean result);

    void onReceivePenLedConfig(int level);

    void onReceivePenDataType(byte dataType);

    void onReceivePenSensitivity(int sensitivity);

    void onReceivePresssureValue(int pressureValue, int touchTime);

    void onWriteCmdResult(int result);
}
