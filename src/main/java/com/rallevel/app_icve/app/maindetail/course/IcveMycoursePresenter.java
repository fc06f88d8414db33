/*
 * Fetches one page of the current user's courses and hands a successful reply to the view.
 */
package com.rallevel.app_icve.app.maindetail.course;

import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IcveMycoursePresenter extends BasePresenterImpl<IcveMyCourseContract.view> implements IcveMyCourseContract.presenter {

    @Override
    public void getMyCouse(int type, int courseType, int page) {
        // With no view attached, the request is skipped.
        if (getView() == null) {
            return;
        }
        // The user id comes from Constant. type, courseType and page are passed to getMyCourse as
        // given.
        RetrofitClient.getInstance().create(IcveService.class).getMyCourse(Constant.getUserId(), type, courseType, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveMyCourseBase>(getView(), base -> {
                    // Checks the view again, since it can be detached between subscribing and the
                    // reply arriving.
                    if (getView() == null) {
                        return;
                    }
                    // On any code other than 1, only the server message is shown; the page state
                    // is not changed here, unlike the all-courses presenter.
                    if (base.getCode() == 1) {
                        getView().getMyCouseSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
