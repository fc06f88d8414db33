/*
 * Loads the discussion list and deletes posts for the list screen. Both methods follow the same
 * chain: build a ResHttpService request from the shared RetrofitClient, bind it to the lifecycle,
 * and apply the scheduler and exception transformers. On code 1 the full response goes to the
 * view; otherwise its msg is shown.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CellBBSListPresenter extends BasePresenterImpl<CellBBSListContract.IView> implements CellBBSListContract.IPresenter {

    @Override
    public void getCellBBSList(String courseOpenId, String openClassId, String cellId, int type, int page) {
        // Every filter argument goes to the server unchanged. The presenter keeps no page counter,
        // so the caller decides which page to ask for.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCellBBSList(courseOpenId, openClassId, cellId, type, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Skips the callback if the view detached while the request was in flight.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().getCellBBSListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void deleteComment(String id, int type, int deleteType, String courseOpenId, String openClassId) {
        // Hands the whole response to deleteCommentSuccess, whereas CellBBSReplyPresenter passes
        // only the message.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .deleteComment(id, type, deleteType, courseOpenId, openClassId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().deleteCommentSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
