/*
 * Loads one page of a course's homework list for the current user through the shared
 * lifecycle-bound pipeline. It uses the same ListIcveBean type as ExamListPresenter and the same
 * failure handling: it shows the server message and then switches the view to PageType.error so
 * the list screen leaves its loading state.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 课程的作业列表（分页）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class HomeworkListPresenter extends BasePresenterImpl<HomeworkListContract.View> implements HomeworkListContract.Presenter {

    @Override
    public void getAssignmentList(String courseId, int page, int pageSize) {
        // With no attached view, no request is sent.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getAssignmentList(Constant.getUserId(), courseId, page, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ListIcveBean>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().getAssignmentListSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        // The error page state is set only on a non-1 code returned inside the
                        // response body.
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }
}
