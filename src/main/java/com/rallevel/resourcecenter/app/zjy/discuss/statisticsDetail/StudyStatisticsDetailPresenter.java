/*
 * Fetches a cell's course data and its unstudied-student list through the shared RetrofitClient
 * and hands each reply to the attached view. Both methods build the same chain: the service call,
 * then the lifecycle, scheduler and exception transformers, then a BaseObserver. The observer's
 * handler passes a code 1 reply to the matching success callback and shows the reply's msg for any
 * other code.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StudyStatisticsDetailPresenter extends BasePresenterImpl<StudyStatisticsDetailContract.View> implements StudyStatisticsDetailContract.Presenter {

    @Override
    public void getCourseData(String openClassId, String cellId) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCourseData(openClassId, cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    // The reply can arrive after the view has detached, so a null view drops it
                    // instead of throwing.
                    if (getView() == null) return;
                    // Only code 1 counts as success; for example, a reply with code 0 goes to
                    // showMessage with its msg.
                    if (data.getCode() == 1) {
                        getView().getCourseDataSuccess(data);
                    } else {
                        getView().showMessage(data.getMsg());
                    }
                }));
    }

    @Override
    public void getUnStudyStuList(String openClassId, String cellId) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getUnStudyStuList(openClassId, cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    if (getView() == null) return;
                    if (data.getCode() == 1) {
                        getView().getUnStudyStuListSuccess(data);
                    } else {
                        getView().showMessage(data.getMsg());
                    }
                }));
    }
}
