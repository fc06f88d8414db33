/*
 * Contract for attaching a view to a presenter and detaching it when the view goes away.
 */
package com.seltavex.libraryframework.mvp;

public interface BasePresenter<V extends BaseView> {
    void takeView(V view);

    void dropView();
}
