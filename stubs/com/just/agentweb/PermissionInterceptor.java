// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: asked before a page gets a device permission; true means the app handles the
// request itself, and the page is refused.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
