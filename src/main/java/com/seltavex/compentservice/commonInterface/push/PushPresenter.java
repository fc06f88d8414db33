/*
 * Static fire-and-forget uploads of study progress through CommonInterface; nothing is returned to
 * the caller and no view is involved. Three methods clamp an out-of-range time value to 100 before
 * sending. newStuProcessCellLog posts an EventBus message after a successful upload so that
 * listeners can refresh the directory. Failures are only logged, except in
 * computatLearningTimeLong, which shows them as a toast.
 */
package com.seltavex.compentservice.commonInterface.push;

import android.util.Base64;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PushPresenter {

    /**
     * The caller's bean is changed in place. Any view time above 100000 or below 0 is overwritten
     * with 100: for example 250000 becomes 100 and -5 becomes 100, while exactly 100000 or 0 is
     * kept.
     */
    public static void newStuProcessCellLog(BeanPush beanPush){
        if(beanPush.getStuCellViewTime() > 100000 || beanPush.getStuCellViewTime() < 0){
            beanPush.setStuCellViewTime(100);
        }
        // The user id comes from GlobalVariables, not from the bean. RetryWhenProcess decides
        // whether a failed upload is resubscribed before the error consumer sees it.
        RetrofitClient.getInstance().create(CommonInterface.class)
                .newStuProcessCellLog(beanPush.getCourseOpenId(),beanPush.getOpenClassId(),beanPush.getCellId(),
                            beanPush.getCellLogId(),2,beanPush.getStuCellPicCount(),beanPush.getStuCellViewTime(), beanPush.getStuStudyNewlyTime(),
                beanPush.getStuStudyNewlyPicNum(),beanPush.getMaxPicNum(),beanPush.getMaxStudyCellTime(),
                beanPush.getToken(), GlobalVariables.getUserId(), beanPush.getAnswerTime(),
                beanPush.getSecretKey())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The response body is ignored; success only triggers the refresh
                        // broadcast below.
                        KLog.e("REFRESH_DIRECTORY_LIST");
                        //刷新目录（新）
                        final MessageEvent refreshMessageEvent = new MessageEvent();
                        // Subscribers must match this exact key string to react; if it is changed
                        // here, every listener for it must change too.
                        refreshMessageEvent.setKey("ykt_refresh_directory_list_new");
                        EventBus.getDefault().post(refreshMessageEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String.valueOf turns a null message into the text "null", so logging
                        // never receives a null argument.
                        KLog.e(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    public static void updateDataByCell(String activityId,String dataJson){
        // getBytes uses the platform default charset. Base64.DEFAULT inserts line breaks every 76
        // output characters and ends with a newline, and those breaks are part of what is sent.
        String data = Base64.encodeToString(dataJson.getBytes(),Base64.DEFAULT);
        RetrofitClient.getInstance().create(CommonInterface.class)
                .updateDataByCell(activityId,data,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(String.valueOf(throwable.getMessage()));
                    }
                });

        // This write is not tied to the upload's outcome. It stores the literal prefix followed by
        // the encoded data, not the raw JSON.
        ReadAssetsUtil.saveFile(Cache_Url.TEMP,"updateDataByCell"+data);

    }

    public static void updateMoocStudyTime(String courseOpenId, String cellid, long currentTime, long totalLearnTime){
        // The bound here is 1000000, ten times the one in newStuProcessCellLog. For example,
        // 1500000 becomes 100 while 500000 is sent unchanged. totalLearnTime is never clamped.
        if(currentTime > 1000000 || currentTime < 0){
            currentTime = 100;
        }
        // Unlike the other uploads, this one has no exceptionTransformer and no retry, so an error
        // reaches the consumer below on the first failure.
        RetrofitClient.getInstance().create(CommonInterface.class)
                .statStuProcessCellLogAndTimeLong(2,cellid,courseOpenId,currentTime,totalLearnTime, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    public static void computatLearningTimeLong(String courseOpenId, String cellId, long period, String cellLogId){
        // The same 0..1000000 clamp is applied: a period of -1 is sent as 100.
        if(period > 1000000 || period < 0){
            period = 100;
        }
        RetrofitClient.getInstance().create(CommonInterface.class)
                .computatlearningTimeLong(2,cellLogId,cellId,courseOpenId, Constant.getUserId(),period)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
