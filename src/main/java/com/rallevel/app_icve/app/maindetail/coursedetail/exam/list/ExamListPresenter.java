/*
 * Loads one page of a course's exam list for the current user. The request follows the same shared
 * pipeline as the other presenters here: Retrofit service, lifecycle binding, exception
 * transformer, scheduler transformer, then a BaseObserver callback. Unlike the preview presenters,
 * a failed response also switches the view to its error page state.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 课程的考试列表（分页）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class ExamListPresenter extends BasePresenterImpl<ExamListContract.View> implements ExamListContract.Presenter {

    @Override
    public void getExamList(String courseId, int page, int pageSize) {
        // Skips the request when no view is attached.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getExamList(Constant.getUserId(), courseId, page, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ListIcveBean>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().getExamListSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        // After the message, the page is set to PageType.error, so a list screen
                        // that had been showing a loading state leaves it instead of staying
                        // blank.
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }
}
