/*
 * Holds the log fields of one TCP request and turns them into a JSONObject through buildJSON,
 * while reset clears them for reuse. The address, success flag and spend time are written only
 * together, when the address is set.
 */
package com.sybelio.library.engine.log;

import com.sybelio.utils.Utils;

import org.json.JSONObject;

public class TcpLogInfo {

    public JSONObject tcpRequestParam;// 请求参数
    public String tcpAddress = ""; // 请求url,此项不为空就表示发过Tcp请求
    public boolean tcpIsSuccess; // 请求结果
    public long tcpSpendTime; // 请求耗时
    public LogErrorResult tcpErrorResult; // 错误信息

    public JSONObject buildJSON() {
        JSONObject logJson = new JSONObject();
        try {
            if (tcpRequestParam != null) {
                logJson.put("TcpRequestParam", tcpRequestParam);
            }
            // With no address, the flag and spend time are left out, even if they were set.
            if (!Utils.isStringEmpty(tcpAddress)) {
                logJson.put("TcpAddress", tcpAddress);
                logJson.put("TcpIsSuccess", tcpIsSuccess);
                logJson.put("TcpSpendTime", tcpSpendTime);
            }
            if (tcpErrorResult != null) {
                logJson.put("TcpErrorResult", tcpErrorResult.buildJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logJson;
    }

    /**
     * Same defaults as a new instance; an empty address keeps the next buildJSON from writing flag
     * and time.
     */
    public void reset() {
        tcpRequestParam = null;
        tcpAddress = "";
        tcpIsSuccess = false;
        tcpSpendTime = 0;
        tcpErrorResult = null;
    }
}
