/*
 * Sends the reply detail page's three server calls and routes each result to
 * IcveReplyInfoContract.View. Every method first checks that a view is attached and gets
 * IcveService from the shared RetrofitClient instance. It adds the current user id from Constant,
 * and composes the lifecycle, exception and scheduler transformers in that order. It then
 * subscribes a BaseObserver that checks the code. The presenter keeps no state apart from the
 * attached view, so each response is handled independently of the others.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 回复详情：回复与其评论、发表评论、删除评论。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveReplyInfoPresenter extends BasePresenterImpl<IcveReplyInfoContract.View> implements IcveReplyInfoContract.Presenter {

    @Override
    public void replyInfo(String replyId) {
        // Returning before the request is built means nothing is sent while no view is attached,
        // and BaseObserver is never given a null view.
        if (getView() == null) {
            return;
        }
        // The user id is read when the call starts, so the request belongs to whoever is logged in
        // at that moment.
        RetrofitClient.getInstance().create(IcveService.class).replyInfo(Constant.getUserId(), replyId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveReplyBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success. Every other code, including other positive
                    // values, takes the message path.
                    if (base.getCode() == 1) {
                        getView().replyInfoSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        // Unlike the save and delete calls, a failed load also switches the page
                        // to the error state. This call supplies what the page shows, while the
                        // other two act on a page that is already loaded.
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }

    @Override
    public void saveReply(String content, String topicId, int type, String replyId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).saveReply(Constant.getUserId(), content, topicId, type, replyId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // Nothing here reloads the reply after a successful save; the view
                        // receives only the BeanBase result.
                        getView().saveReplySuccess(base);
                    } else {
                        // A failed save only shows the server message and leaves the page state as
                        // it was.
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void deleteReply(String replyId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).deleteReply(Constant.getUserId(), replyId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // As with saving, no reload follows; the view is told only that the delete
                        // succeeded.
                        getView().deleteReplySuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
