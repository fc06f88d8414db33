/*
 * Carries out the video screen's requests. Two methods run network calls whose results go to the
 * attached view, two pass study-time reports on to PushPresenter, and one builds a separate
 * Retrofit client for the transcoding status. Each network chain is bound to the presenter's
 * lifecycle, wrapped by the shared exception and scheduler transformers, and read by a
 * BaseObserver that checks the view again before calling back. A response counts as success only
 * on a specific status or code; otherwise the server's message is shown.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPresenter extends BasePresenterImpl<VideoContract.View> implements VideoContract.Presenter {

    @Override
    public void getVideoStatus(String status) {
        // Only this method checks the view before starting the request; with no view attached, no
        // client is built.
        if (mView == null) {
            return;
        }
        // 转码状态在各视频自己的目录下，所以以该目录为 baseUrl 单独建 Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(status)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', which is why status must be
        // the directory with its trailing slash. getVideoStatus() is then resolved against that
        // directory.
        retrofit.create(ResHttpService.class)
                .getVideoStatus()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanVideoStatus>(getView(), t -> {
                    // The observer can fire after the view detaches, so the view is fetched again
                    // and the callback is dropped when it is gone.
                    if (getView() == null) return;
                    // status 为 2 表示转码完成
                    if (t.getStatus() == 2) {
                        getView().getVideoStatusSuccess(t);
                    } else {
                        // Any status other than 2 is treated as not ready: the server's msg is
                        // shown and getVideoStatusSuccess is not called.
                        getView().showMessage(t.getMsg());
                    }
                }));
    }

    @Override
    public void computatLearningTimeLong(String courseOpenId, String cellId, long period, String cellLogId) {
        // Passes the call straight to the shared PushPresenter with period unchanged; nothing is
        // reported back to the view.
        PushPresenter.computatLearningTimeLong(courseOpenId, cellId, period, cellLogId);
    }

    @Override
    public void updateMoocStudyTime(String courseOpenId, String cellId, long currentTime, long totalLearnTime) {
        // Same forwarding as above for a video that is only partly watched; both times go through
        // exactly as given.
        PushPresenter.updateMoocStudyTime(courseOpenId, cellId, currentTime, totalLearnTime);
    }

    @Override
    public void getQuestionInfo(String questionId) {
        // Uses the shared RetrofitClient, unlike getVideoStatus. mView is not checked first, so
        // the request is sent even with no view attached and only the callback is skipped.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getVideoQuestionInfo(questionId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    // Code 1 marks success; any other code shows the server's msg instead of the
                    // question.
                    if (bean.getCode() == 1) {
                        getView().getQuestionInfoSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void videoQuestionAnswer(String answer, String questionId, String cellId) {
        // The comma-separated answer is sent together with the question and cell ids, and the
        // reply follows the same code-1 rule as getQuestionInfo.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .videoQuestionAnswer(answer, questionId, cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().videoQuestionAnswerSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
