/*
 * Runs the five server calls of a discussion topic page and passes each result to
 * IcveTopicInfoContract.View. Every method has the same shape. It stops if no view is attached,
 * calls IcveService through the shared RetrofitClient with the current user id from Constant, and
 * composes lifecycle, exception and scheduler transformers in that order. It then checks the code
 * inside a BaseObserver. Only topicInfo sets the error page state on failure; the reply and praise
 * calls show the server message and leave the loaded topic alone. No state is kept between calls,
 * so the page number the view passes in drives paging.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 讨论话题：话题与回复（分页）、回复、删除回复、点赞与取消。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveTopicInfoPresenter extends BasePresenterImpl<IcveTopicInfoContract.View> implements IcveTopicInfoContract.Presenter {

    @Override
    public void topicInfo(String cellId, int page) {
        // Checked before the request, so nothing is sent and BaseObserver never receives a null
        // view.
        if (getView() == null) {
            return;
        }
        // The page goes to the service as given, with no range check. Because 0 is the first page,
        // loading the third page means passing 2.
        RetrofitClient.getInstance().create(IcveService.class).topicInfo(Constant.getUserId(), cellId, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveTopicInfoBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().topicInfoSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        // This branch does not look at the page number. A failure on page 2
                        // therefore sets the error state just as a failure on page 0 would, even
                        // if earlier pages are already shown.
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }

    @Override
    public void saveReply(String content, String topicId, int type, String replyId) {
        if (getView() == null) {
            return;
        }
        // Type and replyId are forwarded unchanged. This presenter does not check whether replyId
        // is empty or supply a value for it.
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
                        // A successful reply does not trigger a new topicInfo call here; the view
                        // receives only the BeanBase result.
                        getView().saveReplySuccess(base);
                    } else {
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
                        // Only the reply id travels with this request, and the view must remove or
                        // reload the deleted reply itself.
                        getView().deleteReplySuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void praise(String topicId) {
        if (getView() == null) {
            return;
        }
        // Praise and deletePraise send separate requests and keep no record of the praise state.
        // That state is known only from currUser in the last topicInfo response and from whichever
        // success callback arrived last.
        RetrofitClient.getInstance().create(IcveService.class).praise(Constant.getUserId(), topicId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcvePraiseBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // BeanIcvePraiseBase carries no new total. The statPraise from the last
                        // topicInfo stays unchanged unless the view adjusts or reloads it.
                        getView().praiseSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void deletePraise(String topicId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).deletePraise(Constant.getUserId(), topicId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcvePraiseBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // Each of the two praise requests has its own success callback, so the
                        // view can tell which one finished.
                        getView().deletePraiseSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
