/*
 * Requests a picture-and-text cell through the shared RetrofitClient and binds the call to the
 * presenter's lifecycle. A code 1 reply goes to getImgTextUrlSuccess, while any other code shows
 * the reply's msg.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GraphicPresenter extends BasePresenterImpl<GraphicContract.View> implements GraphicContract.Presenter {

    @Override
    public void getImgTextUrl(String courseOpenId, String cellId) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getImgTextUrl(courseOpenId, cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Drops the reply if the view detached before it arrived.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        // The whole bean goes to the view, not just its cellInfo.
                        getView().getImgTextUrlSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
