/*
 * Runs a paged course search for the current user and passes each reply to the view. It makes the
 * same getAllCourse request as the major detail screen, with lifecycle binding, exception handling
 * and scheduling applied before BaseObserver hands over the parsed body.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 按关键字搜索课程（分页）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveSearchCoursePresenter extends BasePresenterImpl<IcveSearchCourseContract.View> implements IcveSearchCourseContract.Presenter {

    @Override
    public void getAllCourse(int isProfession, int courseType, String keyword, String projectId, String schoolId, int page) {
        // No request is sent without a view, since both the observer and the result callbacks need
        // it.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getAllCourse(Constant.getUserId(), isProfession, courseType, keyword, projectId, schoolId, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveAllCourseBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // Code 1 passes the page on. Any other code shows the server's message and
                    // then switches the view to its error page.
                    if (base.getCode() == 1) {
                        getView().getAllCourseSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }
}
