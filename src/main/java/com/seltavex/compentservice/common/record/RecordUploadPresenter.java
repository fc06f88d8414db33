/*
 * Sends the path of a recorded lesson to the server for the current user, then reports the result
 * to the attached view. The calls run through the shared scheduler and exception transformers
 * before BaseObserver hands back the response.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RecordUploadPresenter extends BasePresenterImpl<IRecordUpload.IView> implements IRecordUpload.IPresenter {
    @Override
    public void startUpload(String path) {
        RetrofitClient.getInstance().create(RecordHttpService.class)
                .saveTeaMicroLessonData(GlobalVariables.getUserId(), path, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), baseInfo -> {
            // The view can detach while the request is in flight, so every callback checks for it
            // first.
            if (getView() != null) {
                // Code 1 passes the server's message to the view; any other code shows a fixed
                // network-failure message instead.
                if (baseInfo.getCode() ==1) {
                    getView().recordUploadSuccess(baseInfo.getMsg());
                } else {
                    getView().showMessage("微课上传失败，请检查网络或稍后再试");
                }
            }
        }));
    }
}
