/*
 * Requests one page of filter options for the current user, and passes a successful reply to the
 * view or shows the server message and the error page.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.filterlist;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 全部课程的筛选项（项目或院校 / 企业，分页）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveFilterPresenter extends BasePresenterImpl<IcveFilterContract.View> implements IcveFilterContract.Presenter {

    @Override
    public void getProjectAndSchool(int type, String keyword, int page) {
        // With no view attached, no request is made, because the observer needs getView().
        if (getView() == null) {
            return;
        }
        // The type, keyword and page go to the service unchanged, with the user id from Constant,
        // and pass through the same three RxUtils transformers as the other presenters.
        RetrofitClient.getInstance().create(IcveService.class).getProjectAndSchool(Constant.getUserId(), type, keyword, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveFilterBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // A code other than 1 shows msg and sets PageType.error; a code of 1 hands the
                    // whole bean to the view.
                    if (base.getCode() == 1) {
                        getView().getProjectAndSchoolSucess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }
}
