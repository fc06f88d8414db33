/*
 * Submits new discussion posts. Each public method builds the matching ResHttpService request and
 * hands it to submit, together with the view callback to run on success. submit applies the
 * lifecycle binding and the scheduler and exception transformers once for all four kinds, so the
 * kinds differ only in endpoint and callback.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;

public class AddCellBBSPresenter extends BasePresenterImpl<AddCellBBSContract.IView> implements AddCellBBSContract.IPresenter {

    /**
     * Creates a service proxy from the shared RetrofitClient on every call; the presenter caches
     * nothing.
     */
    private ResHttpService service() {
        return RetrofitClient.getInstance().create(ResHttpService.class);
    }

    @Override
    public void addCellComment(String data) {
        // The lambda calls getView() directly; it only runs after submit has confirmed the view is
        // still attached.
        submit(service().addCellComment(data), bean -> getView().addCellCommentSuccess(bean));
    }

    @Override
    public void addCellAskAnswer(String data) {
        submit(service().addCellAskAnswer(data), bean -> getView().addCellAskAnswerSuccess(bean));
    }

    @Override
    public void addCellNote(String data) {
        submit(service().addCellNote(data), bean -> getView().addCellNoteSuccess(bean));
    }

    @Override
    public void addCellError(String data) {
        submit(service().addCellError(data), bean -> getView().addCellErrorSuccess(bean));
    }

    /** code 为 1 时交给 onSuccess，否则显示服务器的提示 */
    private void submit(Observable<BeanBase> observable, ObserverOnNext<BeanBase> onSuccess) {
        // Binds the request to getLifeCycle() before the threading and error transformers, the
        // same order the other discussion presenters use.
        observable.compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Skips the callback when the view detached before the response arrived.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        onSuccess.onNext(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
