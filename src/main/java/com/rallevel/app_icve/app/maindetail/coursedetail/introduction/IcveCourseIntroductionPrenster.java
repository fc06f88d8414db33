/*
 * Serves the course-detail screen for the current user with two independent requests: one loads
 * the course's chapter data, the other enrolls the user. Both use the shared pipeline of Retrofit
 * service, lifecycle binding, exception and scheduler transformers, and BaseObserver. The
 * presenter neither orders the two calls nor reloads the course after a join; any refresh is left
 * to the view. A code of 1 triggers the matching success callback, and any other code shows the
 * server message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.introduction;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 课程详情与简介：取课程信息（含模块）、参加学习。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveCourseIntroductionPrenster extends BasePresenterImpl<IcveCourseIntroductionContract.View> implements IcveCourseIntroductionContract.Presenter {

    @Override
    public void courseChapter(String courseId, int courseType) {
        // No attached view means no request is made.
        if (getView() == null) {
            return;
        }
        // courseType is forwarded unchanged alongside the user id and course id, so the same
        // course id can yield different chapter data depending on the type passed.
        RetrofitClient.getInstance().create(IcveService.class).getCourseChapter(Constant.getUserId(), courseId, courseType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveCourseDetailBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().getcourseChapterSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void joinStudy(String courseId) {
        if (getView() == null) {
            return;
        }
        // Sends only the user id and the course id.
        RetrofitClient.getInstance().create(IcveService.class).joinStudy(Constant.getUserId(), courseId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // The view receives the whole BeanBase, so it can read code and msg itself
                        // after a successful join.
                        getView().joinStudySuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
