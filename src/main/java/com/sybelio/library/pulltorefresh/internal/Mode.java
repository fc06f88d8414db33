/*
 * Lists pull-to-refresh modes, each tied to a lowercase string key, and answers which modes permit
 * pulling and which show a header or footer layout. mapStringToValue matches keys
 * case-insensitively and falls back to PULL_FROM_START.
 */
package com.sybelio.library.pulltorefresh.internal;

public enum Mode {
    DISABLED("gone"),
    PULL_FROM_START("start"),
    PULL_FROM_END("end"),
    BOTH("both"),
    MANUAL_REFRESH_ONLY("manual");
    /**
     * @deprecated See {@link #PULL_FROM_START}.
     */
    @Deprecated
    public static Mode PULL_DOWN_TO_REFRESH = Mode.PULL_FROM_START;

    /**
     * @deprecated See {@link #PULL_FROM_END}.
     */
    @Deprecated
    public static Mode PULL_UP_TO_REFRESH = Mode.PULL_FROM_END;
    private String mValue;
    
    /**
     * For example, "END" gives PULL_FROM_END; null or an unknown key matches nothing and returns
     * the default.
     */
    public static Mode mapStringToValue(String value) {
		for (Mode mode : Mode.values()) {
			if (mode.getValue().equalsIgnoreCase(value)) {
				return mode;
			}
		}

		return Mode.getDefaultMode();
	}
    
    /**
     * 模式默认值<PULL_FROM_START : 下拉刷新>
     */
    public static Mode getDefaultMode() {
		return PULL_FROM_START;
	}

    Mode(String value) {
    	this.mValue = value;
    }

    /**
     * 是否可上下拉
     */
    public boolean permitsPullToRefresh() {
        return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
    }

    /**
     * 是否显示头HeaderLoadingLayout
     */
    public boolean showHeaderLoadingLayout() {
        return this == PULL_FROM_START || this == BOTH;
    }

    /**
     * 是否显示脚 FooterLoadingLayout
     */
    public boolean showFooterLoadingLayout() {
        // MANUAL_REFRESH_ONLY shows a footer even though permitsPullToRefresh is false for it.
        return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
    }
    
    
    public String getValue() {
		return mValue;
	}
}
