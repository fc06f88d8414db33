/*
 * Callbacks a presenter or observer uses to show a message and switch the page state.
 */
package com.seltavex.libraryframework.mvp;

public interface BaseView {
    void showMessage(String message);

    void setCurrentPage(PageType pageType);
}
