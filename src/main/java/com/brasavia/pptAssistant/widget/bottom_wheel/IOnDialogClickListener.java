package com.brasavia.pptAssistant.widget.bottom_wheel;

/**
 * 底部滚轮选择框的确定回调：回传选中项的显示名和值。
 */
public interface IOnDialogClickListener {
    void onConfirmClick(String name, String value);
}
