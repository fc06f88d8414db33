/*
 * Carries one classroom operation record. getDescription fills the stored format string with the
 * resource name.
 */
package com.brasavia.launcher.classRecord;

public class ClassRecordBean {
    public String module_name;//操作的模块
    private String description;//记录内容的格式字符串
    public String type;//类型
    public String operation_id = "";
    public String operation_type;
    public String resource_name = ""; // 资源名称

    public ClassRecordBean(String moduleName, String description, String type, String operationType) {
        this.module_name = moduleName;
        this.description = description;
        this.type = type;
        this.operation_type = operationType;
    }

    /**
     * Sets the operation id and the resource name together, and returns this for chaining.
     */
    public ClassRecordBean setResourceName(String vcouserId, String name) {
        this.resource_name = name;
        this.operation_id = vcouserId;
        return this;
    }

    /**
     * 获取描述的文字
     *
     * @return 描述的文字
     */
    public String getDescription() {
        // For example, the description "Opened %s" with resource_name "Math" gives "Opened Math".
        // Without a setResourceName call, the empty default is inserted.
        return String.format(description, resource_name);
    }
}
