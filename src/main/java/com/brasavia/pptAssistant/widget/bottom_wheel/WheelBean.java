package com.brasavia.pptAssistant.widget.bottom_wheel;

/**
 * 底部滚轮选择框的一项：name 用于显示，value 是选中后回传的值。
 */
public class WheelBean {
    private String name;
    private String value;

    public WheelBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** WheelView 用 toString() 画每一项，所以这里返回显示名。 */
    @Override
    public String toString() {
        return name;
    }
}
