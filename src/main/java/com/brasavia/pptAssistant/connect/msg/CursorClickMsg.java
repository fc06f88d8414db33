package com.brasavia.pptAssistant.connect.msg;

/**
 * 隐藏笔迹颜色拾取器
 */
public class CursorClickMsg {
}
