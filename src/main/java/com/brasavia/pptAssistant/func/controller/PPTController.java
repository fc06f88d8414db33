/*
 * Tracks one attempt to open a PPT on the connected device and, once it opens, keeps a per-page
 * list of PageModel entries for the rest of the app. tryOpenPPT turns on the accept flag, sends
 * the open command and starts a 15-second timer. Whichever comes first decides the outcome:
 * pptOpenSuccess clears the flag and timer, builds the page list and posts OpenSuccessMsg, or the
 * timer fires pptOpenFailed, which posts OpenFailedMsg. Later, refresh fills in page image paths
 * or notes from UpdatePPTInfoMsg and reposts it. All of this state lives in one lazily created
 * shared instance.
 */
package com.brasavia.pptAssistant.func.controller;

import android.text.TextUtils;
import android.util.Pair;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.launcher.classRecord.ClassRecordHelper;
import com.brasavia.pptAssistant.config.WebPath;
import com.brasavia.pptAssistant.connect.NsConnectHelper;
import com.brasavia.pptAssistant.connect.NsConnectManger;
import com.brasavia.pptAssistant.connect.msg.OpenFailedMsg;
import com.brasavia.pptAssistant.connect.msg.OpenSuccessMsg;
import com.brasavia.pptAssistant.connect.msg.UpdatePPTInfoMsg;
import com.brasavia.pptAssistant.func.FuncActivity;
import com.brasavia.pptAssistant.func.model.FuncStatus;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel;
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel;
import com.brasavia.pptAssistant.resourcelib.open_file.DocType;
import com.brasavia.rtsp.service.RealCastService;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ServiceUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PPTController {

    private final static String TAG = "PPTController";
    private static PPTController instance;

    /**
     * Creates the instance on the first call; the lock is only taken while the instance is still
     * null.
     */
    public static PPTController getInstance() {
        if (instance == null) {
            synchronized (PPTController.class) {
                if (instance == null) {
                    instance = new PPTController();
                }
            }
        }
        return instance;
    }

    /**
     * Subscription of the pending open timer; non-null and not disposed means an open is still
     * awaited, which is what isRunning reports.
     */
    private Disposable mDisposable;
    /**
     * One entry per slide, with index 0 holding page 1; refresh converts its 1-based page index
     * onto this list.
     */
    private List<PageModel> pptInfoArray = new ArrayList<>();
    private Map<String, Integer> jumpPage = new HashMap<>();
    private boolean isAdded = false;
    /**
     * True only between tryOpenPPT and the first success or failure, so a success reply that
     * arrives after the timeout is dropped.
     */
    private boolean isAcceptPPTCommand = false;
    /**
     * Base address built by initPPTInfo and used as the prefix for page image paths.
     */
    private String imgUrl;
    /**
     * Resource given through setModel; if it is a ppt whose image list size equals the page count,
     * its image paths are used instead of device-built ones.
     */
    private ResourceModel model;
    /**
     * Name pair for the next success report; it is cleared after one use.
     */
    private Pair<String, String> currentPushPPT;

    private PPTController() {
        setAcceptPPTCommand(false);
    }

    /**
     * 开启ppt打开时间计时
     */
    public void startTimer() {
        // Cancels any earlier timer so only one is pending; calling this again restarts the full
        // 15 seconds.
        stopTimer();
        // If no success arrives within 15 seconds, pptOpenFailed runs on the main thread.
        mDisposable = Observable.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> pptOpenFailed());
    }

    private void stopTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public boolean isRunning() {
        return mDisposable != null && !mDisposable.isDisposed();
    }


    public void tryOpenPPT(String ppt, String token) {
        // When disconnected, nothing is sent and neither the flag nor the timer is set.
        if (!NsConnectManger.getInstance().isConnect()) {
            ToastUtil.showToast("连接已断开，请重新连接");
            return;
        }
        // The flag is set before sending, so a reply that arrives quickly is still accepted.
        setAcceptPPTCommand(true);
        NsConnectManger.getInstance().sendOpenPPTCommand(ppt, token);
        startTimer();
    }

    public void pptOpenSuccess(int count) {
        // On a non-pad device while RealCastService runs, the reply is ignored and the flag and
        // timer are left as they are, so the timer later reports failure.
        if (!AppConfig.isPad() && ServiceUtils.isServiceRunning(RealCastService.class)) {
            LogUtils.iTag(TAG, "正在镜像同屏");
            return;
        }
        if (!isAcceptPPTCommand) {
            LogUtils.iTag(TAG, "打开超时,拒绝接收ppt指令");
            return;
        }
        PointNormal.save("0006", normal -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("result", "success");
            normal.setDy_data(map);
            return null;
        });
        // Clearing the flag and timer first makes duplicate replies ignored and stops the timer
        // from reporting failure afterwards.
        setAcceptPPTCommand(false);
        stopTimer();
        // Pages are built before OpenSuccessMsg is posted, so subscribers already see the page
        // list.
        initPPTInfo(count);
        EventBus.getDefault().post(new OpenSuccessMsg(count));
        if (ActivityUtils.getTopActivity() != null) {
            FuncActivity.Companion.start(ActivityUtils.getTopActivity(), new FuncStatus("ppt", true, -1, -1));
        }
        // A pushed name is reported with its pair and then cleared; otherwise the generic
        // courseware point is sent.
        if (currentPushPPT != null && !TextUtils.isEmpty(currentPushPPT.first)) {
            ClassRecordHelper.sendPoint("0019", currentPushPPT.first, currentPushPPT.second);
            setPushPPTName(null);
        } else {
            ClassRecordHelper.sendPoint("0018", "PPT课件", "");
        }
    }

    public void setPushPPTName(Pair<String, String> currentPushPPT) {
        this.currentPushPPT = currentPushPPT;
    }

    public void pptOpenFailed() {
        PointNormal.save("0006", normal -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("result", "fail");
            normal.setDy_data(map);
            return null;
        });
        setAcceptPPTCommand(false);
        stopTimer();
        jumpPage.clear();
        EventBus.getDefault().post(new OpenFailedMsg());
    }


    public void initPPTInfo(int count) {
        // This local model shadows the ResourceModel field of the same name.
        DeviceFindModel model = NsConnectHelper.INSTANCE.getDeviceModel();
        // Without a device model, the page list and imgUrl keep their old values and isAdded is
        // not set.
        if (model == null) {
            LogUtils.eTag(TAG, "获取model为null");
            return;
        }
        // Rebuilds the list as placeholders; for example, count 3 gives three PageModel(true)
        // entries without picture paths until refresh fills them.
        pptInfoArray.clear();
        for (int i = 0; i < count; i++) {
            pptInfoArray.add(new PageModel(true));
        }
        FuncActivity.Companion.setRefreshPPT(true);
        imgUrl = "http://" + model.ip + ":" + model.ppt + "/";
        isAdded = true;
        LogUtils.iTag(TAG, "imgUrl = " + imgUrl);
    }

    /**
     * 结束ppt
     */
    public void endPPT() {
        stopTimer();
        jumpPage.clear();
        // Posts the same OpenFailedMsg as a failure but leaves the accept flag and the page list
        // untouched.
        EventBus.getDefault().post(new OpenFailedMsg());
    }

    /**
     * 刷新
     */
    public void refresh(UpdatePPTInfoMsg msg) {
        // Accepts 1-based indexes only; with 10 pages, indexes 1 to 10 pass, while 0 or 11 are
        // dropped and the message is not reposted.
        if (pptInfoArray.size() >= msg.getIndex() && msg.getIndex() > 0) {
            PageModel model = pptInfoArray.get(msg.getIndex() - 1);
            if (msg.getType().equals(UpdatePPTInfoMsg.TYPE.IMG)) {
                // An IMG update rewrites the paths of every page, not only the indexed one.
                createPptInfoArray(msg.getCount(), msg.getUrl());
            } else if (msg.getType().equals(UpdatePPTInfoMsg.TYPE.NOTE)) {
                //更新笔记
                model.setPageNote(msg.getNote());
            }
            // Reposted only after the list has been updated, so listeners read the new values.
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * 为pptinfo 数组的每一页设置图片地址
     */
    private void createPptInfoArray(int count, String source) {
        if (model != null && model.getDocType() == DocType.ppt && model.getImgUrls().size() == count) {
            LogUtils.iTag(TAG, "createPptInfoArray count = " + count);
            // Bounded by both count and the list size, so a count larger than the list never
            // indexes past its end.
            for (int i = 0; i < count && i < pptInfoArray.size(); i++) {
                PageModel picModel = pptInfoArray.get(i);
                String node = model.getImgUrls().get(i).getPath();
                picModel.setPagePicPath(WebPath.addAliYunUrlIfNeed(node));
                picModel.setPrload(false);
            }
        } else {
            LogUtils.iTag(TAG, "createPptInfoArray count = " + count + " url = " + source + " size =" + pptInfoArray.size());
            for (int i = 0; i < count && i < pptInfoArray.size(); i++) {
                PageModel picModel = pptInfoArray.get(i);
                // Path is imgUrl plus the directory of source, then "ppt_" with the 1-based page
                // number and source's extension, so i = 0 gives ppt_1.
                picModel.setPagePicPath(imgUrl + FileUtils.getDirName(source) + "ppt_" + (i + 1) + "." + FileUtils.getFileExtension(source));
                picModel.setPrload(false);
            }
        }

        if (pptInfoArray.size() > 0) {
            LogUtils.iTag(TAG, "createPptInfoArray 0 = " + GsonUtil.jsonCreate(pptInfoArray.get(0)));
        }
    }

    /**
     * Returns the live list, so callers see later rebuilds and path changes.
     */
    public List<PageModel> getPptInfoArray() {
        return pptInfoArray;
    }

    public PageModel getPageModel(int pos) {
        // Any position outside 0 to size-1 returns null rather than throwing.
        if (pptInfoArray == null || pos < 0 || pos >= pptInfoArray.size()) {
            return null;
        }
        return pptInfoArray.get(pos);
    }

    public int getCount() {
        return pptInfoArray == null ? 0 : pptInfoArray.size();
    }

    public Map<String, Integer> getJumpPage() {
        return jumpPage;
    }

    /**
     * Replaces the map, so later clears by endPPT or pptOpenFailed act on the map passed in here.
     */
    public void setJumpPage(Map<String, Integer> jumpPage) {
        this.jumpPage = jumpPage;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean isAcceptPPTCommand() {
        return isAcceptPPTCommand;
    }

    public void setAcceptPPTCommand(boolean acceptPPTCommand) {
        isAcceptPPTCommand = acceptPPTCommand;
    }

    public void setModel(ResourceModel model) {
        this.model = model;
    }
}
