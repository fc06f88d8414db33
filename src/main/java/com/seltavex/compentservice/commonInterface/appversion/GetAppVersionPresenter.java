/*
 * Fetches two server results through CommonInterface and hands them to the bound view.
 * getAppVersion sends the app's current version from CommonUtil.getVersion() and reports either
 * the returned version info or the server message. getValue passes a successful response straight
 * to the view. On any other code it tells the view nothing and instead writes two flags into
 * GlobalVariables storage, which other code can read later.
 */
package com.seltavex.compentservice.commonInterface.appversion;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GetAppVersionPresenter extends BasePresenterImpl<IGetAppVersionContract.View>
        implements IGetAppVersionContract.Presenter {

    @Override
    public void getAppVersion() {
        // Each call creates the service and subscribes once. The response passes through RxUtils'
        // two transformers and then reaches the lambda inside a BaseObserver that is given the
        // current view.
        RetrofitClient.getInstance().create(CommonInterface.class)
                .getAppVersion(CommonUtil.getVersion())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), item -> {
                    // The view can be detached while the request is in flight, so the result is
                    // dropped rather than dereferencing null.
                    if (getView() == null) return;
                    // Only code 1 is treated as success. Any other code, such as 0, sends the
                    // server's message to getAppVersionFail instead.
                    if (item.getCode() == 1) {
                        getView().getAppVersionSuccess(item.getData().getAppVersionInfo());
                    } else {
                        getView().getAppVersionFail(item.getMsg());
                    }
                }));

    }

    @Override
    public void getValue() {
        RetrofitClient.getInstance().create(CommonInterface.class)
                .getValue()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), item -> {
                    if (getView() == null) return;
                    if (item.getCode() == 1) {
                        getView().getValueSuccess(item);
                    } else {
                        // On a non-1 code both stored flags are forced to false, which is also
                        // what their getters return when nothing was ever stored.
                        GlobalVariables.setAllState(false);
                        GlobalVariables.setAllNoe(false);
                    }

                }));
    }

}
