/*
 * Sends the exam requests for one cell on behalf of the test view: loading its questions,
 * submitting answers, and loading the error analysis. Each method checks that a view is attached
 * and calls the matching IcveService endpoint with the current user id and the cell id. The reply
 * goes through the same three RxUtils transformers and is handled in an ObserverOnNext. A reply
 * code of 1 counts as success and goes to the view's matching success callback, and any other code
 * shows the server message. A successful submission also posts a refresh event on the default
 * EventBus.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class IcveTestPresenter extends BasePresenterImpl<IcveTestContract.View> implements IcveTestContract.IIcveExamPresenter {
    @Override
    public void getTest(String cellId) {
        // No request is made without an attached view, since both the BaseObserver and the reply
        // handler take it.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getTest(Constant.getUserId(), cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveExam>(getView(), new ObserverOnNext<BeanIcveExam>() {
                    @Override
                    public void onNext(BeanIcveExam beanIcveExam) {
                        // Checked again because the view can be detached while the request is in
                        // flight.
                        if (getView() == null) {
                            return;
                        }
                        if (beanIcveExam.getCode() == 1) {
                            getView().getTestSuccess(beanIcveExam);
                        } else {
                            // Joining with an empty string turns a null message into the text
                            // "null" rather than passing null on.
                            getView().showMessage(""+beanIcveExam.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitTest(String cellId, String paraMap) {
        if (getView() == null) {
            return;
        }
        // paraMap is sent as one string, unchanged, along with the user id and cell id.
        RetrofitClient.getInstance().create(IcveService.class).submitTest(Constant.getUserId(), cellId, paraMap)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // The event carries only its key, and receivers match on that key; it
                            // is posted before the view is told of success.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setKey("ykt_refresh_directory_list");
                            EventBus.getDefault().post(messageEvent);
                            getView().submitTestSuccess();
                        }else{
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getErrorAalysis(String cellId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).errorAalysis(Constant.getUserId(), cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveExam>(getView(), new ObserverOnNext<BeanIcveExam>() {
                    @Override
                    public void onNext(BeanIcveExam data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Each question is rewritten in place before the whole bean goes to
                            // the view.
                            for (BeanIcveExam.IcveExamDetail examDetail : data.getList()) {
                                if (examDetail.getType() == 4) {//处理判断题:1是对，2是错
                                    // The answer is turned to text, then every "1" becomes 正确 and
                                    // every "2" becomes 错误, so a stored answer of 1 shows as 正确.
                                    examDetail.setCorrectAnswer(examDetail.getAnswer().toString().replaceAll("1", "正确")
                                            .replaceAll("2", "错误"));
                                } else {
                                    // Other question types keep the answer's toString text
                                    // unchanged as the correct answer.
                                    examDetail.setCorrectAnswer(examDetail.getAnswer().toString());
                                }
                                // Every question is flagged for display, whatever its type.
                                examDetail.setDisplay(true);
                            }
                            getView().getErrorAalysisSuccess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }
                    }
                }));
    }
}
