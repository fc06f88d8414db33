package com.brasavia.pptAssistant.connect.msg;

/**
 * 跳转到投屏
 */
public class GotoScanMsg {
}
