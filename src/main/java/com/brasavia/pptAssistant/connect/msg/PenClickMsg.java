package com.brasavia.pptAssistant.connect.msg;

/**
 * 打开笔迹颜色拾取器
 */
public class PenClickMsg {

}
