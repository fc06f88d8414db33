/*
 * Saves in-progress homework state on the device through SharedPreferences. The stores hold the
 * whole homework detail model as JSON keyed by shwId, cached homework lists, elapsed time,
 * recorded audio lists, draft lists, and a similar-question flag for each school. The audio, draft
 * and time stores use a file name ending in the current user id, and the list cache puts the user
 * id in its key. The detail-model store is shared across users and keyed only by shwId. Deleting a
 * detail model also deletes that homework's audio and drafts, together with their folders on disk,
 * and a read can optionally strip locally stored answer and annotation images.
 */
package com.brasavia.homework.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.config.DirManager;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkAudioBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkDraftBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreferenceHomeWorkHelper {

    /**
     * Names of the preference files. The audio, draft and time names get _userId appended when
     * they are used.
     */
    private static String STUDENTHOMEWORKLIST_TEMP = "STUDENTHOMEWORKLIST_TEMP";
    private static String DOHOMEWORKMODELSHWID_TEMP = "DOHOMEWORKMODELSHWID_TEMP";
    private static String HOMEWORK_AUDIO_TEMP = "HOMEWORK_AUDIO_TEMP";
    private static String HOMEWORK_DRAFT_TEMP = "HOMEWORK_DRAFT_TEMP";
    private static String HOMEWORK_TIME_TEMP = "HOMEWORK_TIME_TEMP";
    private static String SCHOOL_SIMILAR_QUESTION = "SCHOOL_SIMILAR_QUESTION";

    /**
     * 以ShwId为标志的json记录
     */
    public static void saveDoHomeWorkModelByShwId(HomeWorkDetailModel homeWorkDetailModel) {
        // Null models are ignored, and the model's workInfo supplies the shwId key. apply writes
        // to disk asynchronously, but it updates the in-memory copy at once, so a read right after
        // this call already sees the new value.
        if (homeWorkDetailModel == null) return;
        SharedPreferences sp = Utils.getApp().getSharedPreferences(DOHOMEWORKMODELSHWID_TEMP, Context.MODE_PRIVATE);
        String str = GsonUtil.jsonCreate(homeWorkDetailModel);
        LogUtils.iTag("subhomework", "saveDoHomeWorkModelByShwIdTitle= " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str= " + str);
        sp.edit().putString(homeWorkDetailModel.getWorkInfo().getShwId(), str).apply();
    }

    public static HomeWorkDetailModel getDoHomeWorkModelByShwId(String shwid) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(DOHOMEWORKMODELSHWID_TEMP, Context.MODE_PRIVATE);
        // A missing key returns null rather than an empty model.
        String str = sp.getString(shwid, null);
        LogUtils.iTag("subhomework", "getDoHomeWorkModelByShwId= " + shwid + "  str= " + str);
        if (str == null) return null;
        return GsonUtil.json2Bean(str, HomeWorkDetailModel.class);
    }

    public static HomeWorkDetailModel getDoHomeWorkModelByShwId(String shwid, boolean isRemoveTmpPhoto) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(DOHOMEWORKMODELSHWID_TEMP, Context.MODE_PRIVATE);
        String str = sp.getString(shwid, null);
        LogUtils.iTag("subhomework", "getDoHomeWorkModelByShwId= " + shwid + "  str= " + str);
        if (str == null) return null;
        HomeWorkDetailModel homeWorkDetailModel = GsonUtil.json2Bean(str, HomeWorkDetailModel.class);
        // A parse that yields null also returns null, without reaching removeTempPhoto.
        if (homeWorkDetailModel == null) return null;
        // Stripping happens only when all three hold: the flag is set,
        // AppInfoHelper.StudentPad.isPadApp is true, and SchoolConfigHelper.showSaveCloud() is
        // false. Otherwise the stored model is returned unchanged.
        if (isRemoveTmpPhoto && AppInfoHelper.StudentPad.isPadApp && !SchoolConfigHelper.showSaveCloud()) {
            homeWorkDetailModel = removeTempPhoto(homeWorkDetailModel);
        }
        return homeWorkDetailModel;
    }

    public static void deleDoHomeWorkModelByShwId(String shwid) {
        if (shwid == null) return;
        SharedPreferences sp = Utils.getApp().getSharedPreferences(DOHOMEWORKMODELSHWID_TEMP, Context.MODE_PRIVATE);
        // Removing the model also clears this shwId's audio and draft records and their folders,
        // for the current user only.
        sp.edit().remove(shwid).apply();
        delHomeWorkAudioByShwId(shwid);
        delHomeWorkDraftByShwId(shwid);
    }

    public static List<String> getDoHomeWorkModelShwidList() {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(DOHOMEWORKMODELSHWID_TEMP, Context.MODE_PRIVATE);
        // Every key in the detail-model file is a shwId, so the key set lists all homework with
        // saved progress, whatever the user.
        if (sp.getAll() == null) return new ArrayList<>();
        return new ArrayList<>(sp.getAll().keySet());
    }

    public static void saveStudentHomeWorkList(String status, String type, List<HomeWorkListBean> homeWorkListBeans) {
        // The cache key joins the user id, status and type. For example, user 5 with status 1 and
        // type 2 gives 5_1_2, so each combination of filters is stored separately.
        String sp = UserInfoHelper.getUserId() + "_" + status + "_" + type;
        SharedPreferences studentHomeWorkListSp = Utils.getApp().getSharedPreferences(STUDENTHOMEWORKLIST_TEMP, Context.MODE_PRIVATE);
        studentHomeWorkListSp.edit().putString(sp, GsonUtil.jsonCreate(homeWorkListBeans)).apply();
    }

    public static List<HomeWorkListBean> getStudentHomeWorkList(String status, String type) {
        String sp = UserInfoHelper.getUserId() + "_" + status + "_" + type;
        SharedPreferences studentHomeWorkListSp = Utils.getApp().getSharedPreferences(STUDENTHOMEWORKLIST_TEMP, Context.MODE_PRIVATE);
        return GsonUtil.json2List(studentHomeWorkListSp.getString(sp, null), HomeWorkListBean.class);
    }

    public static void saveHomeWorkTime(String shwId, int time) {
        SPUtils.getInstance(HOMEWORK_TIME_TEMP + "_" + UserInfoHelper.getUserId()).put(shwId, time);
    }

    public static int getHomeWorkTime(String shwId) {
        // Returns 0 when no time is stored for this user and shwId.
        return SPUtils.getInstance(HOMEWORK_TIME_TEMP + "_" + UserInfoHelper.getUserId()).getInt(shwId, 0);
    }

    /**
     * 保存学校是否配置相似题
     *
     * @param state 配置状态
     */
    public static void saveSchoolSimilarQuestion(int state) {
        // The value is stored by school id, so all users of the same school share it. Reading an
        // unset value returns 0.
        SPUtils.getInstance(SCHOOL_SIMILAR_QUESTION).put(UserInfoHelper.getSchoolId(), state);
    }

    public static int getSchoolSimilarQuestion() {
        return SPUtils.getInstance(SCHOOL_SIMILAR_QUESTION).getInt(UserInfoHelper.getSchoolId(), 0);
    }

    public static void saveHomeWorkAudioByShwId(String shwId, List<HomeWorkAudioBean> homeWorkAudioBean) {
        if (homeWorkAudioBean == null) return;
        String str = GsonUtil.jsonCreate(homeWorkAudioBean);
        LogUtils.iTag("saveHomeWorkAudioByShwId", "ShwId= " + shwId + "  str= " + str);
        SPUtils.getInstance(HOMEWORK_AUDIO_TEMP + "_" + UserInfoHelper.getUserId()).put(shwId, str);
    }

    public static List<HomeWorkAudioBean> getHomeWorkAudioByShwId(String shwId) {
        String str = SPUtils.getInstance(HOMEWORK_AUDIO_TEMP + "_" + UserInfoHelper.getUserId()).getString(shwId, "");
        // An absent entry comes back as the empty default and yields a new empty list, without any
        // parsing.
        if (str.isEmpty()) return new ArrayList<>();
        return GsonUtil.json2List(str, HomeWorkAudioBean.class);
    }

    public static void delHomeWorkAudioByShwId(String shwId) {
        if (shwId == null) return;
        // Deletes the audio folder for this user and homework, then removes its JSON record.
        FileUtils.deleteDir(DirManager.getAudioRecordPath() + "/" + UserInfoHelper.getUserId() + "/" + shwId);
        SPUtils.getInstance(HOMEWORK_AUDIO_TEMP + "_" + UserInfoHelper.getUserId()).remove(shwId);
    }

    public static void saveHomeWorkDraftByShwId(String shwId, List<HomeWorkDraftBean> drafts) {
        if (drafts == null) return;
        String str = GsonUtil.jsonCreate(drafts);
        SPUtils.getInstance(HOMEWORK_DRAFT_TEMP + "_" + UserInfoHelper.getUserId()).put(shwId, str);
    }


    public static List<HomeWorkDraftBean> getHomeWorkDraftByShwId(String shwId) {
        String str = SPUtils.getInstance(HOMEWORK_DRAFT_TEMP + "_" + UserInfoHelper.getUserId()).getString(shwId, "");
        if (str.isEmpty()) return new ArrayList<>();
        return GsonUtil.json2List(str, HomeWorkDraftBean.class);
    }


    public static void delHomeWorkDraftByShwId(String shwId) {
        if (shwId == null) return;
        // Follows the same pattern for drafts, but uses the saved-image path instead of the audio
        // path.
        FileUtils.deleteDir(DirManager.getSaveImagePath() + "/" + UserInfoHelper.getUserId() + "/" + shwId);
        SPUtils.getInstance(HOMEWORK_DRAFT_TEMP + "_" + UserInfoHelper.getUserId()).remove(shwId);
    }

    /**
     * 去除作业中带有本地路径的作答图片
     */
    private static HomeWorkDetailModel removeTempPhoto(HomeWorkDetailModel homeWorkDetailModel) {
        // Changes the given model in place and returns the same object. At the big-question level,
        // annotations with a path are dropped only when isPhoto is 1. At the small-question and
        // sub-question levels they are dropped whatever isPhoto is, while answer lists are cleared
        // only for photo questions.
        for (final HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.getIsPhoto() == 1) {
                bigQuesBean.getAnswerResList().clear();
                removeCorrectPic(bigQuesBean.getCorrectList());
            }
            for (final HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                if (smallQuesBean.getIsPhoto() == 1) {
                    smallQuesBean.getAnswerResList().clear();
                }
                removeCorrectPic(smallQuesBean.getCorrectList());
                for (final HomeWorkSmallQuesBean smallSubQuesBean : smallQuesBean.getSmallSubQuesList()) {
                    if (smallSubQuesBean.getIsPhoto() == 1) {
                        smallSubQuesBean.getAnswerResList().clear();
                    }
                    removeCorrectPic(smallSubQuesBean.getCorrectList());
                }
            }
        }
        return homeWorkDetailModel;
    }

    /**
     * 去除带有本地路径的批注图片
     */
    private static void removeCorrectPic(List<HomeWorkAnswerResBean> correctList) {
        // Keeps only annotations whose path is empty or null. For example, from [a with path
        // /sdcard/a.png, b with an empty path], only b remains. Removal goes through the iterator,
        // so the list can change while it is being walked without a
        // ConcurrentModificationException.
        if (correctList.isEmpty()) return;
        Iterator<HomeWorkAnswerResBean> iterator = correctList.iterator();
        while (iterator.hasNext()) {
            HomeWorkAnswerResBean correctBean = iterator.next();
            if (!TextUtils.isEmpty(correctBean.getPath())) {
                iterator.remove();
            }
        }
    }
}
