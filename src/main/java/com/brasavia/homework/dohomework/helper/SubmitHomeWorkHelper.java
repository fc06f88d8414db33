/*
 * Runs the upload-and-submit pipeline for one student homework, identified by shwid, and offers
 * static checks of how fully a homework has been answered or revised. startSubmit builds a helper
 * that loads the saved detail model and gathers two lists: answer files to upload and objective
 * text answers. It uploads the files to OSS one at a time in list order, then the ink MP4 when one
 * exists, and finally posts a form to the homework or revise endpoint. Progress is kept as submit
 * state 1, 2 or 3 on the list bean, written to the homework list database and broadcast as
 * SubmitHomeWorkEvent over EventBus. A static map from shwid to helper lets getHomeWorkState and
 * cleanHomeWorkCache see which submissions are still held.
 */
package com.brasavia.homework.dohomework.helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.dohomework.event.SubmitHomeWorkEvent;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitResultResponse;
import com.brasavia.homework.dohomework.model.SubmitHomeWorkQues;
import com.brasavia.homework.dohomework.model.SubmitHomeWorkRes;
import com.brasavia.homework.stuhomeworklist.db.HomeWorkListDateBase;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.screenrecorder.IMP4Record;
import com.brasavia.screenrecorder.InkMP4Recorder;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.DeviceUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonLoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交作业帮助类
 */
public class SubmitHomeWorkHelper {
    private final static String TAG = "SubmitHomeWorkHelper";
    /**
     * Static, so it holds the flag from the most recent startSubmit call for every helper;
     * onSubmitHomeWorkSuccess reads it to decide whether to leave the top activity open.
     */
    private static boolean reSubmit = false;
    /**
     * Helpers keyed by shwid. startSubmit adds an entry, and a successful submit or
     * cleanHomeWorkCache removes it. A failed submit keeps its entry, so getHomeWorkState can
     * still report state 3 for that homework.
     */
    private static Map<String, SubmitHomeWorkHelper> submitHomeWorkHelperMap = new HashMap<>();
    /**
     * Loaded from preferences in the constructor. It is null when nothing is saved for the shwid,
     * and beginSubmit turns that case into a submit failure.
     */
    private HomeWorkDetailModel homeWorkDetailModel;
    private HomeWorkListBean homeWorkListBean;
    /**
     * Local answer files to upload, filled by setAnswerList or setReviseAnswerList. uploadResIndex
     * walks this list by position and stores each uploaded url on its entry. The same entries
     * become uploadJson in the final request.
     */
    private List<HomeWorkAnswerResBean> homeWorkAnswerResBeanList;
    /**
     * Objective answers sent as workJson. Only setAnswerBySallQues fills it, so in revise mode it
     * stays empty.
     */
    private List<SubmitHomeWorkQues> subHomeWorkQuesList;
    /**
     * Recorder looked up by the work id of the saved model. It is null when the model is null.
     */
    private IMP4Record mMP4Record;
    private Context context;
    private String shwid;

    /**
     * Builds the per-submission state. A null list bean is replaced by a new one for the same
     * shwid, so a submit state can still be stored and written to the database. The two answer
     * lists start empty and are filled by beginSubmit.
     */
    private SubmitHomeWorkHelper(Context context, String shwid, HomeWorkListBean homeWorkListBean) {
        this.context = context;
        this.shwid = shwid;
        if (homeWorkListBean == null) {
            this.homeWorkListBean = new HomeWorkListBean(shwid);
        } else {
            this.homeWorkListBean = homeWorkListBean;
        }
        homeWorkDetailModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(shwid);
        homeWorkAnswerResBeanList = new ArrayList<>();
        subHomeWorkQuesList = new ArrayList<>();
        mMP4Record = homeWorkDetailModel == null ? null : InkMP4Recorder.getInstance(homeWorkDetailModel.getWorkInfo().getWorkId());
    }

    /**
     * 开始一个作业的提交任务
     *
     * @param shwid
     */
    public static void startSubmit(Context context, String shwid, HomeWorkListBean homeWorkListBean, boolean isReSubmit) {
        // The helper starts submitting before it is registered. The map entry and the reSubmit
        // flag are set only after beginSubmit returns, so any step beginSubmit runs synchronously,
        // such as the missing-model failure, happens before they are set.
        SubmitHomeWorkHelper submitHomeWorkHelper = new SubmitHomeWorkHelper(context, shwid, homeWorkListBean);
        submitHomeWorkHelper.beginSubmit();
        submitHomeWorkHelperMap.put(shwid, submitHomeWorkHelper);
        // This value is shared by all helpers. A later call may overwrite it while an earlier
        // submission is still uploading.
        reSubmit = isReSubmit;
    }

    /**
     * Returns the submit state of the helper held for shwid: 1 set when submitting begins, 3 on
     * failure. It returns 0 when no helper is registered. Success sets 2 but removes the entry in
     * the same method, so afterwards this returns 0 again.
     */
    public static int getHomeWorkState(String shwid) {
        if (submitHomeWorkHelperMap == null) {
            return 0;
        }
        SubmitHomeWorkHelper submitHomeWorkHelper = submitHomeWorkHelperMap.get(shwid);
        if (submitHomeWorkHelper == null) {
            return 0;
        }
        // Reads the in-memory list bean, not the database row, so it reflects the live helper.
        return submitHomeWorkHelper.homeWorkListBean.getSubmitState();
    }

    /**
     * 清除作业缓存
     *
     * @return void
     */
    public static void cleanHomeWorkCache() {
        // Walks every shwid that has a saved detail model. For each one it deletes downloaded
        // resource files and unuploaded answer files, posts StateNull, and removes the map entry,
        // the saved model and the database row.
        for (String shwId : PreferenceHomeWorkHelper.getDoHomeWorkModelShwidList()) {
            HomeWorkListDateBase.Companion.getDb();
            // The database row's state or the live helper's state decides the skip. Example: a row
            // with isSubmit 0, isAutoSubmit 1, isRepulse 0 and state 3 is kept so its auto
            // submission stays; the same row with isRepulse 1 is cleaned. A missing row is never
            // skipped.
            HomeWorkListBean dbListBean = HomeWorkListDateBase.Companion.getDb().homeWorkListDao().findByShwId(shwId);
            // 跳过提交中的作业，以及未提交且提交失败的自动提交作业
            if (dbListBean != null && (dbListBean.getSubmitState() == 1 || 1 == getHomeWorkState(dbListBean.getShwId())
                    || (dbListBean.getIsSubmit() == 0 && dbListBean.getIsAutoSubmit() == 1 && dbListBean.getIsRepulse() != 1 && (dbListBean.getSubmitState() == 3 || 3 == getHomeWorkState(dbListBean.getShwId())))))
                continue;

            // The model is read again by shwid. The resource files it lists are deleted first,
            // then the answer files that never received a resId.
            HomeWorkDetailModel doHomeWorkModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(shwId);
            if (doHomeWorkModel.getQuesResourceList() != null) {
                for (HomeWorkResourceListBean homeWorkResourceListBean : doHomeWorkModel.getQuesResourceList()) {
                    FileUtils.deleteFile(homeWorkResourceListBean.getFileLocalPath());
                }
            }
            deleteHoweWorkAnswerFile(doHomeWorkModel);
            // StateNull tells listeners this homework no longer has a submit state; it carries the
            // model's submitType.
            EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateNull, shwId, doHomeWorkModel.submitType));
            // Removing the entry makes getHomeWorkState return 0 for this shwid from now on.
            submitHomeWorkHelperMap.remove(shwId);
            PreferenceHomeWorkHelper.deleDoHomeWorkModelByShwId(shwId);
            // The list row is deleted after the saved model, so a later cleanup pass no longer
            // lists this shwid.
            HomeWorkListDateBase.Companion.getDb().homeWorkListDao().deleteByShwId(shwId);
        }
        LogUtils.iTag(TAG, "清除作业缓存数据成功");
    }

    /**
     * 清除本地作答数据文件
     */
    private static void deleteHoweWorkAnswerFile(HomeWorkDetailModel homeWorkDetailModel) {
        // Deletes only local answer files that are not the add-button entry and have no resId. For
        // photo big questions it always covers the big question's own list, and when isCorrect is
        // not 1 it also covers each non-objective small question. For other big questions it
        // covers the non-objective small questions that are photo-answered.
        for (HomeWorkBigQuesBean homeWorkBigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (homeWorkBigQuesBean.getIsPhoto() == 1) {
                if (homeWorkBigQuesBean.getIsCorrect() == 1) {
                    for (HomeWorkAnswerResBean homeWorkAnswerResBean : homeWorkBigQuesBean.getAnswerResListWithAdd()) {
                        // Entries with a resId and the add-button entry are skipped, so only files
                        // that exist solely on the device are deleted.
                        if (!homeWorkAnswerResBean.isAddButton() && TextUtils.isEmpty(homeWorkAnswerResBean.getResId())) {
                            FileUtils.deleteFile(homeWorkAnswerResBean.getPath());
                        }
                    }
                } else {
                    for (HomeWorkAnswerResBean homeWorkAnswerResBean : homeWorkBigQuesBean.getAnswerResListWithAdd()) {
                        if (!homeWorkAnswerResBean.isAddButton() && TextUtils.isEmpty(homeWorkAnswerResBean.getResId())) {
                            FileUtils.deleteFile(homeWorkAnswerResBean.getPath());
                        }
                    }
                    for (HomeWorkSmallQuesBean homeWorkSmallQuesBean : homeWorkBigQuesBean.getSmallQuesList()) {
                        if (!homeWorkSmallQuesBean.isObjQues()) {
                            for (HomeWorkAnswerResBean homeWorkAnswerResBean : homeWorkSmallQuesBean.getAnswerResListWithAdd()) {
                                if (!homeWorkAnswerResBean.isAddButton() && TextUtils.isEmpty(homeWorkAnswerResBean.getResId())) {
                                    FileUtils.deleteFile(homeWorkAnswerResBean.getPath());
                                }
                            }
                        }
                    }
                }
            } else {
                for (HomeWorkSmallQuesBean homeWorkSmallQuesBean : homeWorkBigQuesBean.getSmallQuesList()) {
                    if (!homeWorkSmallQuesBean.isObjQues() && homeWorkSmallQuesBean.getIsPhoto() == 1) {
                        for (HomeWorkAnswerResBean homeWorkAnswerResBean : homeWorkSmallQuesBean.getAnswerResListWithAdd()) {
                            if (!homeWorkAnswerResBean.isAddButton() && TextUtils.isEmpty(homeWorkAnswerResBean.getResId())) {
                                FileUtils.deleteFile(homeWorkAnswerResBean.getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查是否全部作答，未全部作答时返回提示文字，否则返回空串
     */
    public static String checkIsAllAnswer(HomeWorkDetailModel homeWorkDetailModel) {
        // Returns a message for the first unanswered question in list order and stops there. A
        // null model or a null big-question list counts as fully answered and returns an empty
        // string.
        if (homeWorkDetailModel != null) {
            LogUtils.iTag("subHomeWork", "checkIsAllAnswer   = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  homeWorkDetailModel  = " + GsonUtil.jsonCreate(homeWorkDetailModel));
        } else {
            LogUtils.iTag("subHomeWork", "checkIsAllAnswer   =   homeWorkDetailModel null");
        }
        if (homeWorkDetailModel == null || homeWorkDetailModel.getBigQuesList() == null) {
            LogUtils.iTag("subHomeWork", "checkIsAllAnswer   =   \"\" ");
            return "";
        }
        for (HomeWorkBigQuesBean homeWorkBigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (homeWorkBigQuesBean.getIsPhoto() == 1) {
                // Answered means more than one entry in the with-add list. A list with a single
                // entry, which elsewhere is treated as the add button, counts as unanswered.
                if (homeWorkBigQuesBean.getAnswerResListWithAdd().size() > 1) {
                    continue;
                }
                // When the whole homework is answered by photo, the message drops the big question
                // title.
                if (homeWorkDetailModel.isPhotoAnswer()) {
                    return "尚未作答，请全部作答后再提交";
                }
                return homeWorkBigQuesBean.getTitle() + " 尚未作答，请全部作答后再提交";
            } else {
                for (HomeWorkSmallQuesBean homeWorkSmallQuesBean : homeWorkBigQuesBean.getSmallQuesList()) {
                    // typeId is parsed as an integer, so a non-numeric id throws
                    // NumberFormatException here.
                    int type = Integer.valueOf(homeWorkSmallQuesBean.getTypeId());
                    // Types 3 and 6 are checked only when the small question is photo-answered. If
                    // it is not, nothing is checked and the question passes.
                    if (3 == type || 6 == type) {
                        if (homeWorkSmallQuesBean.getIsPhoto() == 1 && homeWorkSmallQuesBean.getAnswerResListWithAdd().size() <= 1) {
                            return homeWorkBigQuesBean.getTitle() + " 第" + homeWorkSmallQuesBean.getSort() + "题 尚未作答，请全部作答后再提交";
                        }
                    } else if (4 == type) {
                        // Type 4 uses the list without the add entry. It is unanswered when that
                        // list is empty or its first entry is the add button.
                        if (homeWorkSmallQuesBean.getAnswerResList().isEmpty() || homeWorkSmallQuesBean.getAnswerResList().get(0).isAddButton()) {
                            return homeWorkBigQuesBean.getTitle() + " 第" + homeWorkSmallQuesBean.getSort() + "题 尚未作答，请全部作答后再提交";
                        }
                    } else if (7 == type) {
                        // Type 7 stores its answer as JSON parsed into FillEvaStuAnswerBean. Every
                        // blank needs a non-empty stuAnswer. Example: two blanks, one filled and
                        // one empty, gives this question's message.
                        FillEvaStuAnswerBean bean = GsonUtil.json2Bean(homeWorkSmallQuesBean.getStuAnswer(), FillEvaStuAnswerBean.class);
                        if (bean == null || bean.getAnswer() == null) {
                            return homeWorkBigQuesBean.getTitle() + " 第" + homeWorkSmallQuesBean.getSort() + "题 尚未作答，请全部作答后再提交";
                        }
                        boolean isAllAnswer = true;
                        for (FillEvaStuAnswerBean.AnswerBean b : bean.getAnswer()) {
                            if (TextUtils.isEmpty(b.getStuAnswer())) {
                                isAllAnswer = false;
                                break;
                            }
                        }
                        if (!isAllAnswer) {
                            return homeWorkBigQuesBean.getTitle() + " 第" + homeWorkSmallQuesBean.getSort() + "题 尚未作答，请全部作答后再提交";
                        }
                    } else {
                        // All other types need non-empty stuAnswer text.
                        if (TextUtils.isEmpty(homeWorkSmallQuesBean.getStuAnswer())) {
                            return homeWorkBigQuesBean.getTitle() + " 第" + homeWorkSmallQuesBean.getSort() + "题 尚未作答，请全部作答后再提交";
                        }
                    }
                }
            }
        }
        LogUtils.iTag("subHomeWork", "checkIsAllAnswer   =   \"\" ");
        return "";
    }

    /**
     * 获取作答状态
     */
    public static HomeWorkSubmitInfo getAnswerState(HomeWorkDetailModel homeWorkDetailModel) {
        // Counts answered units (haveDownNum) and unanswered units (unDoNum). A unit is a
        // non-objective photo big question, or each small question of any other big question.
        // Every gap overwrites the stored big and small indexes, so they point at the last gap
        // found in walk order.
        if (homeWorkDetailModel != null) {
            LogUtils.iTag("subHomeWork", "getAnswerState   = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  homeWorkDetailModel  = " + GsonUtil.jsonCreate(homeWorkDetailModel));
        } else {
            LogUtils.iTag("subHomeWork", "getAnswerState   =  homeWorkDetailModel null ");
        }

        HomeWorkSubmitInfo submitInfo = new HomeWorkSubmitInfo();
        submitInfo.unDoNum = 0;
        submitInfo.haveDownNum = 0;
        if (homeWorkDetailModel != null && homeWorkDetailModel.getBigQuesList() != null) {
            for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
                // An objective big question that is marked as photo takes the small-question walk
                // below instead of the photo count.
                if (bigQuesBean.getIsPhoto() == 1 && !bigQuesBean.isObjQues()) {
                    //图片类型的作答
                    if (bigQuesBean.getAnswerResListWithAdd().size() > 1) {
                        submitInfo.haveDownNum++;
                    } else {
                        submitInfo.unDoNum++;
                        // For a photo big question the small and sub indexes are reset to 0, so
                        // the position points at the big question itself.
                        submitInfo.setUnDoBigQuesIndex(homeWorkDetailModel.getBigQuesList().indexOf(bigQuesBean));
                        submitInfo.setUnDoSmallQuesIndex(0);
                        submitInfo.setUnDoSubQuesIndex(0);
                    }
                } else {
                    //非图片类型作答
                    for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                        //含有子题型的情况
                        if (smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
                            // Each sub question starts as unanswered when it has no stuAnswer text
                            // and no more than one resource entry.
                            boolean isAllAnswer = true;
                            for (HomeWorkSmallQuesBean subQuesBean : smallQuesBean.getSmallSubQuesList()) {
                                if (subQuesBean.getStuAnswer().isEmpty() && subQuesBean.getAnswerResListWithAdd().size() <= 1) {
                                    isAllAnswer = false;
                                }
                            }
                            // When the parent small question is photo-answered with more than one
                            // entry, the result above is replaced. Only objective sub questions
                            // are then checked with isObjQuesAnswer. Example: parent has two
                            // photos, sub A is subjective and empty, sub B is objective and
                            // answered: this counts as answered.
                            if (smallQuesBean.getIsPhoto() == 1 && smallQuesBean.getSmallSubQuesList().size() > 0 && smallQuesBean.getAnswerResListWithAdd().size() > 1) {
                                if (smallQuesBean.getSmallSubQuesList().size() > 0) {
                                    isAllAnswer = true;
                                    for (HomeWorkSmallQuesBean subQuesBean : smallQuesBean.getSmallSubQuesList()) {
                                        if (subQuesBean.isObjQues()) {
                                            if (!isObjQuesAnswer(subQuesBean)) {
                                                isAllAnswer = false;
                                            }
                                        }
                                    }
                                }

                            }
                            // A small question with sub questions counts once, not once per sub
                            // question.
                            if (isAllAnswer) {
                                submitInfo.haveDownNum++;
                            } else {
                                submitInfo.setUnDoBigQuesIndex(homeWorkDetailModel.getBigQuesList().indexOf(bigQuesBean));
                                submitInfo.setUnDoSmallQuesIndex(bigQuesBean.getSmallQuesList().indexOf(smallQuesBean));
                                submitInfo.unDoNum++;
                            }
                        } else {//无子题
                            //判断是否作答
                            if (isObjQuesAnswer(smallQuesBean)) {
                                submitInfo.haveDownNum++;
                            } else {
                                submitInfo.setUnDoBigQuesIndex(homeWorkDetailModel.getBigQuesList().indexOf(bigQuesBean));
                                submitInfo.setUnDoSmallQuesIndex(bigQuesBean.getSmallQuesList().indexOf(smallQuesBean));
                                submitInfo.setUnDoSubQuesIndex(0);
                                submitInfo.unDoNum++;
                            }
                        }
                    }
                }
            }

        }
        LogUtils.iTag("subHomeWork", "getAnswerState   = submitInfo = " + GsonUtil.jsonCreate(submitInfo));
        return submitInfo;
    }

    /**
     * Type 7 needs every blank in its JSON answer filled. Other types count as answered with
     * non-empty stuAnswer text or more than one with-add resource entry; type 3 returns early on
     * the second case. A non-numeric typeId throws.
     */
    public static boolean isObjQuesAnswer(HomeWorkSmallQuesBean subQuesBean) {
        int type = Integer.parseInt(subQuesBean.getTypeId());
        if (type == 7) {
            FillEvaStuAnswerBean bean = GsonUtil.json2Bean(subQuesBean.getStuAnswer(), FillEvaStuAnswerBean.class);
            if (bean == null || bean.getAnswer() == null) {
                return false;
            }
            for (FillEvaStuAnswerBean.AnswerBean b : bean.getAnswer()) {
                if (TextUtils.isEmpty(b.getStuAnswer())) {
                    return false;
                }
            }
            return true;
        } else if (Integer.parseInt(subQuesBean.getTypeId()) == 3 && subQuesBean.getAnswerResListWithAdd().size() > 1) {
            return true;
        } else {
            return !TextUtils.isEmpty(subQuesBean.getStuAnswer()) || subQuesBean.getAnswerResListWithAdd().size() > 1;
        }
    }

    /**
     * 获取未订正的题数
     */
    public static int getReviseAnswerState(HomeWorkDetailModel hwDetailModel) {
        // Counts questions still waiting for revision: isRevise 1, reviseState 0, and no new local
        // correction file. Example: a correction list holding only the add button is counted,
        // while one that also holds a file without a resId is not.
        int unDoNum = 0;
        if (hwDetailModel != null) {
            LogUtils.iTag("subHomeWork", "getReviseAnswerState   = " + hwDetailModel.getWorkInfo().getTitle() + "  ShwId= " + hwDetailModel.getWorkInfo().getShwId() + "  homeWorkDetailModel  = " + GsonUtil.jsonCreate(hwDetailModel));
        } else {
            LogUtils.iTag("subHomeWork", "getReviseAnswerState   =   hwDetailModel null");
        }
        if (hwDetailModel != null && hwDetailModel.getBigQuesList() != null) {
            for (HomeWorkBigQuesBean bigQuesBean : hwDetailModel.getBigQuesList()) {
                // A photo big question with isCorrect 1 counts as one unit. All other big
                // questions are counted per small question and per sub question through
                // getUnDoNumBySQ.
                if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                    if (bigQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                        // Set when any correction entry is neither the add button nor already has
                        // a resId, meaning a new correction file was added locally.
                        boolean unDownState = false;
                        for (HomeWorkAnswerResBean answerResBean : bigQuesBean.getCorrectListWithAdd()) {
                            if (!TextUtils.isEmpty(answerResBean.getResId()) || answerResBean.isAddButton()) {
                                continue;
                            }
                            unDownState = true;
                            break;
                        }
                        if (!unDownState)
                            unDoNum++;
                    }
                } else {
                    for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                        // The small question is counted, then each of its sub questions, so both
                        // levels can add to the total.
                        unDoNum = getUnDoNumBySQ(unDoNum, smallQuesBean);

                        if (smallQuesBean.getSmallSubQuesList().size() > 0) {
                            for (HomeWorkSmallQuesBean subQuesBean : smallQuesBean.getSmallSubQuesList()) {
                                unDoNum = getUnDoNumBySQ(unDoNum, subQuesBean);
                            }
                        }
                    }
                }
            }
        }
        LogUtils.iTag("subHomeWork", "未订正的题 getReviseAnswerState   =   unDoNum= " + unDoNum);
        return unDoNum;
    }

    /**
     * Takes the running total and returns it updated. unDownNum is 0 or 1, so each call adds at
     * most one, using the same pending test as the photo branch of getReviseAnswerState.
     */
    private static int getUnDoNumBySQ(int unDoNum, HomeWorkSmallQuesBean smallQuesBean) {
        int unDownNum = 0;
        if (smallQuesBean.getIsRevise() == 1 && smallQuesBean.getReviseState() == 0) {
            boolean unDownState = false;
            for (HomeWorkAnswerResBean answerResBean : smallQuesBean.getCorrectListWithAdd()) {
                if (!TextUtils.isEmpty(answerResBean.getResId()) || answerResBean.isAddButton()) {
                    continue;
                }
                unDownState = true;
                break;
            }
            if (!unDownState) {
                unDownNum++;
            }
        }
        if (!smallQuesBean.getSmallSubQuesList().isEmpty()) {
            unDoNum += unDownNum;
        } else if (unDownNum > 0) {
            unDoNum++;
        }
        return unDoNum;
    }

    /**
     * 开始提交作业
     *
     * @return void
     */
    private void beginSubmit() {
        // The shown submit type is "2" for auto submits, otherwise the model's submitType. Only
        // "1" shows the saving message; everything else shows the submitting message.
        if (homeWorkDetailModel != null && (homeWorkDetailModel.autoSubmit ? "2" : String.valueOf(homeWorkDetailModel.submitType)).equals("1")) {
            CommonLoadView.show("正在保存，请稍等。");
        } else
            CommonLoadView.show("正在提交，请稍等。");
        // The loader is already shown here; onSubmitHomeWorkFail removes it and stores state 3.
        if (homeWorkDetailModel == null) {
            onSubmitHomeWorkFail("作业数据不存在，请检查作业重新提交");
            return;
        }

        // Auto submits remove this shwid from HomeWorkTimeHelper before uploading.
        if (homeWorkDetailModel.autoSubmit)
            HomeWorkTimeHelper.getInstance().removeHomeWork(homeWorkDetailModel.getWorkInfo().getShwId());

        // State 1 is stored and StateBeging posted before any list is built or file uploaded.
        onSubmitHomeWorkBeging();
        // Recording is stopped here so uploadInkMP4 can read the MP4 file once all answer files
        // are uploaded.
        mMP4Record.stopRecording();
        // Revise mode is isRevise 1 with reviseState 0 on workInfo. uploadResIndex repeats the
        // same test to pick the request, so the lists built here match the endpoint used later.
        boolean isReiviseHomeWork = homeWorkDetailModel.getWorkInfo().getIsRevise() == 1 && homeWorkDetailModel.getWorkInfo().getReviseState() == 0;
        if (isReiviseHomeWork) {
            LogUtils.iTag("subHomeWork", "beginSubmit:  ReviseShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   VERSION = " + android.os.Build.VERSION.RELEASE);
            LogUtils.iTag("subHomeWork", "beginSubmit:  homeWorkDetailModel ReviseShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(homeWorkDetailModel));
            setReviseAnswerList();
            LogUtils.iTag("subHomeWork", "beginSubmit:  homeWorkAnswerResBeanList ReviseShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(homeWorkAnswerResBeanList));
            LogUtils.iTag("subHomeWork", "beginSubmit:  subHomeWorkQuesList ReviseShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(subHomeWorkQuesList));

        } else {
            LogUtils.iTag("subHomeWork", "beginSubmit:  doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   VERSION = " + android.os.Build.VERSION.RELEASE);
            LogUtils.iTag("subHomeWork", "beginSubmit:  homeWorkDetailModel doHomeWorkShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(homeWorkDetailModel));
            setAnswerList();
            LogUtils.iTag("subHomeWork", "beginSubmit:  homeWorkAnswerResBeanList doHomeWorkShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(homeWorkAnswerResBeanList));
            LogUtils.iTag("subHomeWork", "beginSubmit:  subHomeWorkQuesList doHomeWorkShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(subHomeWorkQuesList));

        }

        // Starts the sequential upload chain. With an empty list it goes straight to the MP4 or
        // revise step.
        uploadResIndex(0);

    }

    /**
     * For photo big questions, each new local file (not the add button, no resId) gets the bigId,
     * an empty smallId, a 1-based index, resType 3 for typeId "4" or 2 otherwise, and the big
     * question's total score. Other big questions are handled per small question and per sub
     * question.
     */
    private void setAnswerList() {
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.getIsPhoto() == 1) {
                //图片类型的作答
                int index = 1;
                // index advances for every non-add entry, including those with a resId, so it
                // matches the entry's position. Example: [file with resId, new file, add] gives
                // the new file index 2.
                for (HomeWorkAnswerResBean answerResBean : bigQuesBean.getAnswerResListWithAdd()) {
                    if (!answerResBean.isAddButton() && TextUtils.isEmpty(answerResBean.getResId())) {
                        answerResBean.setBigId(bigQuesBean.getBigId());
                        answerResBean.setSmallId("");
                        answerResBean.setIndex(index);
                        if ("4".equals(bigQuesBean.getTypeId())) {
                            answerResBean.setResType(3);
                        } else
                            answerResBean.setResType(2);
                        if (!TextUtils.isEmpty(bigQuesBean.getTotalScore()))
                            answerResBean.setScore(Float.parseFloat(bigQuesBean.getTotalScore()));
                        // Auto submits leave out files missing on disk so the upload chain does
                        // not stop on them. Manual submits keep them, and uploadResIndex then
                        // fails with the missing file's position.
                        if (!homeWorkDetailModel.autoSubmit || FileUtils.isFileExists(answerResBean.getPath()))
                            homeWorkAnswerResBeanList.add(answerResBean);
                        // A missing file is logged in both modes, whether or not it was added.
                        if (!FileUtils.isFileExists(answerResBean.getPath())) {
                            String log = "setAnswerList isFileExists = " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + " homeWorkDetailModel.autoSubmit = " + (homeWorkDetailModel.autoSubmit ? "true" : "false") + "  本地文件不存在 answerResBean = " + GsonUtil.jsonCreate(answerResBean);
                            LogUtils.iTag("subHomeWork", log);
                        }

                    }
                    if (!answerResBean.isAddButton()) {
                        index++;
                    }
                }
            } else {
                //非图片类型作答
                for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                    setAnswerBySallQues(bigQuesBean, smallQuesBean);
                    if (smallQuesBean.getSmallSubQuesList().size() > 0) {
                        for (HomeWorkSmallQuesBean subQuesBean : smallQuesBean.getSmallSubQuesList()) {
                            setAnswerBySallQues(bigQuesBean, subQuesBean);
                        }
                    }
                }
            }

        }
    }


    /**
     * 小题是否为客观题
     */
    private Boolean pureIsObject(HomeWorkSmallQuesBean smallQuesBean) {
        return smallQuesBean.isObjQues();
    }

    /**
     * An objective question adds its text answer to subHomeWorkQuesList with bigId, smallId and
     * smallSubId. A non-objective photo question adds its new files under the same rules as
     * setAnswerList. A non-objective question without photos adds nothing.
     */
    private void setAnswerBySallQues(HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean) {
        if (pureIsObject(smallQuesBean)) {
            // On auto submit, a type 7 question with no answer gets a stuAnswer serialized from
            // FillEvaHelper.createFillEvaStuBean on the question's answer, so the entry sent is
            // not empty.
            if (homeWorkDetailModel.autoSubmit && Integer.parseInt(smallQuesBean.getTypeId()) == 7 && TextUtils.isEmpty(smallQuesBean.getStuAnswer())) {
                smallQuesBean.setStuAnswer(GsonUtil.jsonCreate(FillEvaHelper.createFillEvaStuBean(smallQuesBean.getAnswer())));
            }
            subHomeWorkQuesList.add(new SubmitHomeWorkQues(bigQuesBean.getBigId(), smallQuesBean.getSmallId(), smallQuesBean.getSmallSubId(), smallQuesBean.getStuAnswer()));
        } else if (smallQuesBean.getIsPhoto() == 1) {
            int index = 1;

            for (HomeWorkAnswerResBean answerResBean : smallQuesBean.getAnswerResListWithAdd()) {
                if (!answerResBean.isAddButton() && TextUtils.isEmpty(answerResBean.getResId())) {
                    answerResBean.setBigId(bigQuesBean.getBigId());
                    answerResBean.setSmallId(smallQuesBean.getSmallId());
                    answerResBean.setIndex(index);
                    // Score comes from the small question here. smallSubId is copied only when
                    // set, so sub questions can be told apart in uploadJson.
                    answerResBean.setScore(smallQuesBean.getScore());
                    if (smallQuesBean.getSmallSubId() != null)
                        answerResBean.setSmallSubId(smallQuesBean.getSmallSubId());
                    // resType follows the small question's own typeId: 3 for "4", otherwise 2.
                    if ("4".equals(smallQuesBean.getTypeId())) {
                        answerResBean.setResType(3);
                    } else
                        answerResBean.setResType(2);
                    if (!homeWorkDetailModel.autoSubmit || FileUtils.isFileExists(answerResBean.getPath()))
                        homeWorkAnswerResBeanList.add(answerResBean);

                    if (!FileUtils.isFileExists(answerResBean.getPath())) {
                        String log = "setAnswerList isFileExists = " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + " homeWorkDetailModel.autoSubmit = " + (homeWorkDetailModel.autoSubmit ? "true" : "false") + "  本地文件不存在 answerResBean = " + GsonUtil.jsonCreate(answerResBean);
                        LogUtils.iTag("subHomeWork", log);
                    }

                }
                if (!answerResBean.isAddButton()) {
                    index++;
                }
            }

        }
    }

    /**
     * Builds the revise upload list from the correction lists without the add variant. Resource
     * types are 9 for typeId "4" and 8 otherwise. Only questions with isRevise 1 and reviseState 0
     * contribute, and files are not checked on disk here.
     */
    private void setReviseAnswerList() {
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                //图片类型的作答
                int index = 1;
                // The index counts every non-add entry, whether or not it is added, so positions
                // stay aligned with the list.
                for (HomeWorkAnswerResBean answerResBean : bigQuesBean.getCorrectList()) {
                    if (!answerResBean.isAddButton() && TextUtils.isEmpty(answerResBean.getResId()) && bigQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                        answerResBean.setBigId(bigQuesBean.getBigId());
                        answerResBean.setSmallId("");
                        answerResBean.setIndex(index);
                        if ("4".equals(bigQuesBean.getTypeId())) {
                            answerResBean.setResType(9);
                        } else
                            answerResBean.setResType(8);
                        if (!TextUtils.isEmpty(bigQuesBean.getTotalScore()))
                            answerResBean.setScore(Float.parseFloat(bigQuesBean.getTotalScore()));
                        homeWorkAnswerResBeanList.add(answerResBean);
                    }
                    if (!answerResBean.isAddButton()) {
                        index++;
                    }
                }
            } else {
                //非图片类型作答
                for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                    setReviseAnswer(bigQuesBean, smallQuesBean);
                    if (smallQuesBean.getSmallSubQuesList().size() > 0) {
                        for (HomeWorkSmallQuesBean subQuesBean : smallQuesBean.getSmallSubQuesList()) {
                            setReviseAnswer(bigQuesBean, subQuesBean);
                        }
                    }
                }
            }

        }
    }


    /**
     * Collects new correction files of a non-objective question whose isRevise is 1 and
     * reviseState 0. A question with correctMethod 3 and no photo answer is skipped unless its big
     * question is photo. Example: correctMethod 3 and isPhoto 1 is collected; correctMethod 3,
     * isPhoto 0 under a non-photo big question is not.
     */
    private void setReviseAnswer(HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean) {
        if (!pureIsObject(smallQuesBean) && ((smallQuesBean.getCorrectMethod() == 3 && smallQuesBean.getIsPhoto() != 1 ? false : true) || bigQuesBean.getIsPhoto() == 1)) {
            int index = 1;
            for (HomeWorkAnswerResBean answerResBean : smallQuesBean.getCorrectList()) {
                if (!answerResBean.isAddButton() && TextUtils.isEmpty(answerResBean.getResId())) {
                    if (smallQuesBean.getIsRevise() == 1 && smallQuesBean.getReviseState() == 0) {
                        answerResBean.setBigId(bigQuesBean.getBigId());
                        answerResBean.setSmallId(smallQuesBean.getSmallId());
                        answerResBean.setIndex(index);
                        answerResBean.setScore(smallQuesBean.getScore());
                        if (smallQuesBean.getSmallSubId() != null)
                            answerResBean.setSmallSubId(smallQuesBean.getSmallSubId());
                        // Unlike setAnswerBySallQues, resType is chosen from the big question's
                        // typeId.
                        if ("4".equals(bigQuesBean.getTypeId())) {
                            answerResBean.setResType(9);
                        } else {
                            answerResBean.setResType(8);
                        }
                        homeWorkAnswerResBeanList.add(answerResBean);
                    }
                }
                if (!answerResBean.isAddButton()) {
                    index++;
                }
            }
        }
    }

    /**
     * 上传订正和答案图片
     */
    private void uploadResIndex(final int index) {
        // Uploads one entry and recurses from the success callback, so uploads run strictly one
        // after another. The call chain is as deep as the list is long.
        boolean allUpload = true;
        if (homeWorkAnswerResBeanList != null && homeWorkAnswerResBeanList.size() > index) {
            allUpload = false;
            final HomeWorkAnswerResBean answerResBean = homeWorkAnswerResBeanList.get(index);
            // An entry that already has a url is skipped, so only entries not yet uploaded are
            // sent.
            if (!TextUtils.isEmpty(answerResBean.getUrl())) {
                uploadResIndex(index + 1);
            } else {
                // A missing file fails the whole submission. The message gives the 1-based
                // position, and the state is logged and uploaded before returning.
                if (!FileUtils.isFileExists(answerResBean.getPath())) {
                    onSubmitHomeWorkFail("第 " + (index + 1) + " 个图片或音频本地文件不存在，请删除重新添加");
                    uploadLogWhenFail(index);
                    return;
                }

                final String extension = FileUtils.getFileExtension(answerResBean.getPath());

                // The OSS key is built from the file extension and shwid.
                final String aliurl = HomeWorkWebPath.getHomeWorkAnswerUrl(extension, shwid);
                LogUtils.iTag("subHomeWork", "上传 uploadResIndex= " + index + "   aliurl= " + aliurl + "   filesiez:" + FileUtils.getFileSize(answerResBean.getPath()));
                OssHelper.Companion.upload(aliurl, answerResBean.getPath(), "datedu", new OssResultListener() {
                    @Override
                    public void onSuccess() {
                        // The url is stored before moving on, so the SubmitHomeWorkRes built later
                        // carries it.
                        answerResBean.setUrl(aliurl);
                        uploadResIndex(index + 1);
                    }

                    @Override
                    public void onFailure(String msg) {

                        LogUtils.iTag("subHomeWork", "uploadResIndex= " + index + "   aliurl= " + aliurl + "  onFailure = " + msg);
                        // A failed upload ends the chain; nothing later in the list is tried and
                        // no request is sent.
                        onSubmitHomeWorkFail(msg);
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }
        }

        // Only the call whose index is past the end reaches this block; every earlier call set
        // allUpload to false. So the final step runs once, from the last callback.
        if (allUpload) {
            boolean isReviseShw = homeWorkDetailModel.getWorkInfo().getIsRevise() == 1 && homeWorkDetailModel.getWorkInfo().getReviseState() == 0;
            if (isReviseShw) {
                submitReviseHomeWork();
            } else {
                uploadInkMP4();
            }

        }
    }


    /**
     * The MP4 is skipped when the recorder reports no file, the path does not exist, or the file
     * length is 10 or less; the form is then submitted at once. Otherwise the upload must succeed
     * before submitting, and a failure fails the submission.
     */
    private void uploadInkMP4() {
        if (!mMP4Record.existMP4File()) {
            submitHomeWork();
            return;
        }
        String path = mMP4Record.getMP4File();
        if (!FileUtils.isFileExists(path) || FileUtils.getFileLength(path) <= 10) {
            submitHomeWork();
            return;
        }
        // The key depends only on shwid, so every submission of the same homework uses the same
        // key.
        String aliurl = "homework/zuodaguiji/" + shwid + ".mp4";
        LogUtils.iTag("subHomeWork", "uploadInkMP4 path= " + path + "   aliurl= " + aliurl);
        OssHelper.upload(aliurl, path, "datedu", new OssResultListener() {
            @Override
            public void onSuccess() {
                submitHomeWork();
            }

            @Override
            public void onFailure(String aliurl) {
                onSubmitHomeWorkFail(aliurl);
            }

            @Override
            public void onProgress(float progress) {
            }

        });
        // This line runs right after the upload is started, before its result arrives.
        LogUtils.iTag("post subHomeWork uploadFileResultEvent", "type = 1index = 0result = ");

    }

    /**
     * 提交作业
     */
    private void submitHomeWork() {
        // uploadJson wraps every collected answer entry, with the urls set during upload.
        // wrongQueIds gathers each big question's selected small list and is sent comma-joined.
        List<SubmitHomeWorkRes> uploadJson = new ArrayList<>();
        //上传uploadJson
        for (HomeWorkAnswerResBean answerResBean : homeWorkAnswerResBeanList) {
            uploadJson.add(new SubmitHomeWorkRes(answerResBean));
        }
        List<String> wrongQueIds = new ArrayList<>();
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            wrongQueIds.addAll(bigQuesBean.getSelectSmallList());
        }

        LogUtils.iTag("subHomeWork", "HttpOkGoHelper stuSubmitHomework doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   homeWorkAnswerResBeanList = " + GsonUtil.jsonCreate(homeWorkAnswerResBeanList));
        LogUtils.iTag("subHomeWork", "HttpOkGoHelper stuSubmitHomework doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   subHomeWorkQuesList = " + GsonUtil.jsonCreate(subHomeWorkQuesList));
        LogUtils.iTag("subHomeWork", "HttpOkGoHelper stuSubmitHomework doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   uploadJson = " + GsonUtil.jsonCreate(uploadJson));

        // Same mapping as in beginSubmit: auto submits send "2", otherwise the model's submitType.
        String submitType = homeWorkDetailModel.autoSubmit ? "2" : String.valueOf(homeWorkDetailModel.submitType);
        String stuSubmitUrl = "";
        // The endpoint uses the list bean's firstType: 2 picks the autonomy endpoint. Otherwise
        // hwType 1 on workInfo picks the tiku endpoint, and anything else the default. The
        // firstType form field, in contrast, comes from workInfo.
        if (homeWorkListBean.getFirstType() == 2) {
            stuSubmitUrl = HomeWorkWebPath.stuSubmitAutonomyWork();
        } else {
            if (homeWorkDetailModel.getWorkInfo().getHwType() == 1) {
                stuSubmitUrl = HomeWorkWebPath.stuSubmitTikuHomework();
            } else {
                stuSubmitUrl = HomeWorkWebPath.stuSubmitHomework();
            }
        }
        // appVersion joins phone name, Android release, app version name and MAC address with
        // underscores. hwDuration comes from workInfo.
        MkHttp.postForm(stuSubmitUrl).add("shwId", shwid).
                add("userId", UserInfoHelper.getUserInfoModel(context).getData().getId()).
                add("appVersion", DeviceUtils.getPhoneName() + "_" + android.os.Build.VERSION.RELEASE + "_" + AppUtils.getAppVersionName() + "_" + DeviceUtils.getMacAddress()).
                add("hwDuration", String.valueOf(homeWorkDetailModel.getWorkInfo().getHwDuration())).
                add("workJson", GsonUtil.jsonCreate(subHomeWorkQuesList)).
                add("uploadJson", GsonUtil.jsonCreate(uploadJson)).
                add("submitType", submitType).
                add("firstType", String.valueOf(homeWorkDetailModel.getWorkInfo().getFirstType())).
                add("wrongQueIds", TextUtils.join(",", wrongQueIds)).
                asResponse(HomeWorkSubmitResultResponse.HomeWorkSubmitResult.class).subscribe(bean -> {
            LogUtils.iTag("subHomeWork", "提交成功 time = " + TimeUtils.getNowString() + " submitType = " + submitType);
            // The server's HomeWorkSubmitResult is passed on and reaches listeners inside the
            // StateSuccess event.
            onSubmitHomeWorkSuccess(bean);
            LogUtils.iTag("subHomeWork", "success doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   answerImgCount= " + homeWorkAnswerResBeanList.size() + "   stringCount= " + subHomeWorkQuesList.size());

        }, e -> {
            onSubmitHomeWorkFail(e.getMessage());
            LogUtils.iTag("subHomeWork", "提交失败 onSubmitHomeWorkFail = 作业：" + (homeWorkDetailModel == null ? "" : homeWorkDetailModel.getWorkInfo().getTitle()) + " --- code = 0000  msg = " + e.getMessage());
            LogUtils.iTag("subHomeWork", "error doHomeWorkShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   answerImgCount= " + homeWorkAnswerResBeanList.size() + "   stringCount= " + subHomeWorkQuesList.size());
        });


    }

    /**
     * 订正提交
     */
    private void submitReviseHomeWork() {
        // Sends only the uploaded correction entries as reviseJson. hwType 1 picks the tiku revise
        // endpoint. The response is read as a plain Object, so success passes null on as the
        // result bean.
        List<SubmitHomeWorkRes> uploadJson = new ArrayList<>();
        //上传uploadJson
        for (HomeWorkAnswerResBean answerResBean : homeWorkAnswerResBeanList) {
            uploadJson.add(new SubmitHomeWorkRes(answerResBean));
        }

        String stuSubmitItemUrl = "";
        if (homeWorkDetailModel.getWorkInfo().getHwType() == 1) {
            stuSubmitItemUrl = HomeWorkWebPath.stuSubmitTikuRevise();
        } else {
            stuSubmitItemUrl = HomeWorkWebPath.stuSubmitRevise();
        }
        MkHttp.postForm(stuSubmitItemUrl).add("shwId", shwid).
                add("userId", UserInfoHelper.getUserInfoModel(context).getData().getId()).
                add("reviseJson", GsonUtil.jsonCreate(uploadJson)).
                asResponse(Object.class).subscribe(bean -> {
            //订正提交没有对象
            onSubmitHomeWorkSuccess(null);
            LogUtils.iTag("subHomeWork", "订正提交: success ReviseShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   answerimgcount= " + homeWorkAnswerResBeanList.size() + "   stringcount= " + subHomeWorkQuesList.size());

        }, e -> {
            onSubmitHomeWorkFail(e.getMessage());
            LogUtils.iTag("subHomeWork", "订正提交: error ReviseShwName= " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   answerimgcount= " + homeWorkAnswerResBeanList.size() + "   stringcount= " + subHomeWorkQuesList.size());

        });

    }

    /**
     * 发送作业无提交状态的事件
     */
    private void onSubmitHomeWorkNull() {
        // Posted from the Timer thread after the list row is deleted, so listeners see the
        // homework return to having no submit state.
        EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateNull, shwid, homeWorkDetailModel.submitType));
    }

    /**
     * Writes state 1 into the homework list database and posts StateBeging. This runs before any
     * upload, so getHomeWorkState and cleanHomeWorkCache see the submission as running.
     */
    private void onSubmitHomeWorkBeging() {
        homeWorkListBean.setSubmitState(1);
        HomeWorkListDateBase.Companion.getDb().homeWorkListDao().insert(homeWorkListBean);
        EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateBeging, shwid, homeWorkDetailModel.submitType));
    }

    /**
     * 提交成功数据操作
     */
    private void onSubmitHomeWorkSuccess(HomeWorkSubmitResultResponse.HomeWorkSubmitResult bean) {
        // State 2 is set only in memory. The database row is deleted 500 ms later instead of being
        // updated.
        homeWorkListBean.setSubmitState(2);

        //删除答案
        for (HomeWorkAnswerResBean homeWorkAnswerResBean : homeWorkAnswerResBeanList) {
            // Deletes the local files of every entry just sent, then the downloaded question
            // resources.
            FileUtils.deleteFile(homeWorkAnswerResBean.getPath());
        }
        //清理资源文件
        if (homeWorkDetailModel.getQuesResourceList() != null) {
            for (HomeWorkResourceListBean homeWorkResourceListBean : homeWorkDetailModel.getQuesResourceList()) {
                FileUtils.deleteFile(homeWorkResourceListBean.getFileLocalPath());
            }
        }

        EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateSuccess, shwid, bean, homeWorkDetailModel.submitType));

        // The entry and saved model are removed, so getHomeWorkState returns 0 and
        // cleanHomeWorkCache skips this shwid.
        submitHomeWorkHelperMap.remove(shwid);
        PreferenceHomeWorkHelper.deleDoHomeWorkModelByShwId(shwid);
        LogUtils.iTag("subHomeWork", "提交成功: onSubmitHomeWorkSuccess = deleDoHomeWorkModelByShwId " + homeWorkDetailModel.getWorkInfo().getTitle() + "   ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "   shwid = " + shwid);

        //重置作业用时
        PreferenceHomeWorkHelper.saveHomeWorkTime(homeWorkDetailModel.getWorkInfo().getShwId(), 0);

        // After 500 ms, on the Timer's own thread, the list row is deleted and StateNull is
        // posted, so StateSuccess reaches listeners first.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                HomeWorkListDateBase.Companion.getDb().homeWorkListDao().deleteByShwId(shwid);
                onSubmitHomeWorkNull();
            }
        }, 500);

        LogUtils.iTag("subHomeWork", "submitType  " + homeWorkDetailModel.submitType + "     fromCR    " + homeWorkDetailModel.fromCR);
        // Uses the same submit-type mapping: "1" shows the saved toast, anything else the
        // submitted toast.
        if ((homeWorkDetailModel.autoSubmit ? "2" : String.valueOf(homeWorkDetailModel.submitType)).equals("1"))
            ToastUtil.showToast("保存成功");
        else
            ToastUtil.showToast("提交成功");


        CommonLoadView.removeAll();
        // The top activity is finished unless the list bean has hwType 1 with firstType 2,
        // reSubmit is set, or the model came with fromCR.
        if (!((homeWorkListBean.getHwType() == 1 && homeWorkListBean.getFirstType() == 2) || reSubmit)) {
            if (!homeWorkDetailModel.fromCR)
                ActivityUtils.getTopActivity().finish();//结束当前界面
        }
    }

    /**
     * Removes the loader on the UI thread, since this can run from upload or network callbacks.
     * Writes state 3 to the database and saves the model so answers persist for a new attempt. The
     * map entry is kept, and StateFail carries the message to listeners.
     */
    private void onSubmitHomeWorkFail(String msg) {
        Utils.runOnUiThread(() -> {
            CommonLoadView.removeAll();
        });
        homeWorkListBean.setSubmitState(3);
        HomeWorkListDateBase.Companion.getDb().homeWorkListDao().insert(homeWorkListBean);
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        // With no model, the list bean's submitType goes into the event instead.
        EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateFail, shwid, msg, homeWorkDetailModel == null ? homeWorkListBean.getSubmitType() : homeWorkDetailModel.submitType));
        ToastUtil.showToast("作业：" + (homeWorkDetailModel == null ? "" : homeWorkDetailModel.getWorkInfo().getTitle()) + " --- " + msg);
        LogUtils.iTag("subHomeWork", "提交失败: onSubmitHomeWorkFail = 作业：" + (homeWorkDetailModel != null ? homeWorkDetailModel.getWorkInfo().getTitle() : "") + " --- " + msg);
    }

    /**
     * Logs the app version, failing index, list bean and both answer lists under a missing-file
     * tag, then uploads the log to OSS under a folder prefix.
     */
    private void uploadLogWhenFail(int index) {
        LogUtils.iTag("文件不存在", "version = " + AppUtils.getAppVersionName(), "index = " + index, "ListBean = " + GsonUtil.jsonCreate(homeWorkListBean),
                "QuesBean = " + GsonUtil.jsonCreate(subHomeWorkQuesList),
                "ResBean = " + GsonUtil.jsonCreate(homeWorkAnswerResBeanList));
        LogUtils.INSTANCE.uploadLog2OSS("文件不存在问题/");
    }

}
