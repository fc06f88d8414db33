/*
 * Runs the three directory requests for the current user. Each is bound to the presenter lifecycle
 * and routed through the same exception and scheduler transformers, and each passes a code-1 reply
 * to its own view callback. Only the module-list call also switches the page to the error state on
 * failure; the other two show the server message and leave the page as it is.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 课程目录：模块列表、模块下的章节树、打开资源单元。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class DirectoryIcvePresenter extends BasePresenterImpl<DirectoryIcveContract.View> implements DirectoryIcveContract.Presenter {

    @Override
    public void getCourseChapter(String courseId, int courseType) {
        // No request is made without an attached view.
        if (getView() == null) {
            return;
        }
        // Sends the user id from Constant together with courseId and courseType.
        RetrofitClient.getInstance().create(IcveService.class).getCourseChapter(Constant.getUserId(), courseId, courseType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveCourseDetailBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // A failed module list moves the whole page to PageType.error, because without
                    // modules there is no directory to show.
                    if (base.getCode() == 1) {
                        getView().courseChapterSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                        getView().setCurrentPage(PageType.error);
                    }
                }));
    }

    @Override
    public void getCourseChapterDetail(String courseId, String moduleId) {
        if (getView() == null) {
            return;
        }
        // Fetches the chapters of one module for the current user.
        RetrofitClient.getInstance().create(IcveService.class).getCourseChapterDetail(Constant.getUserId(), courseId, moduleId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanDirectoryBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        // The view may have detached while the request was running.
                        return;
                    }
                    // On failure, only the message is shown, so the directory already on screen
                    // stays visible.
                    if (base.getCode() == 1) {
                        getView().getCourseChapterDetailSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void getRecourse(String cellId, String courseId, String type) {
        if (getView() == null) {
            return;
        }
        // cellId selects the resource; type picks video or file as described in the contract.
        RetrofitClient.getInstance().create(IcveService.class).getRecourse(Constant.getUserId(), cellId, courseId, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<IcveRecourseBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // On failure, only the server message is shown; getRecourseSuccess is not
                    // called, so no resource opens.
                    if (base.getCode() == 1) {
                        getView().getRecourseSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
