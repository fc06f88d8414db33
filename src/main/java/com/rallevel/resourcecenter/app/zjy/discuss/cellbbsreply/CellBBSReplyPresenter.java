/*
 * Backs the discussion-detail screen. getCellBBSReplyList fetches the replies of one discussion,
 * and deleteComment removes the discussion or a reply. Each builds its request from the shared
 * RetrofitClient, binds it to the lifecycle and applies the scheduler and exception transformers.
 * On code 1 it calls the view; any other code shows the server's message.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CellBBSReplyPresenter extends BasePresenterImpl<CellBBSReplyContract.IView> implements CellBBSReplyContract.IPresenter {

    @Override
    public void getCellBBSReplyList(String id) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCellBBSReplyList(id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Ignores responses that come back after the view is gone.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().getCellBBSReplyListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void deleteComment(String id, int type, int deleteType, String courseOpenId, String openClassId) {
        // Same endpoint and arguments as the list screen's delete; deleteType tells the server
        // whether the whole discussion or one reply is removed.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .deleteComment(id, type, deleteType, courseOpenId, openClassId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        // On success only msg is passed on, so the view shows the server's
                        // confirmation text without the rest of the response.
                        getView().deleteCommentSuccess(bean.getMsg());
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
