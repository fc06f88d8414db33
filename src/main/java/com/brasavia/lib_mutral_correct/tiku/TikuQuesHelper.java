/*
 * Turns a question lookup into one Observable: a cache hit is emitted at once on the subscribing
 * thread, otherwise hwtypecode picks one of five request shapes, each mapped to an ITikuQuestion
 * or failed with IllegalStateException when no question comes back. Emitted models stay in the
 * static map until clearTikuData. A cache hit skips the loading indicator and scheduler switch
 * that requests get.
 */
package com.brasavia.lib_mutral_correct.tiku;

import android.text.TextUtils;

import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.tiku.model.ITikuQuestion;
import com.brasavia.lib_mutral_correct.tiku.model.JYTiKuQuesModel;
import com.brasavia.lib_mutral_correct.tiku.model.SubjectQuesModel;
import com.brasavia.lib_mutral_correct.tiku.model.TiKuQuesModel;
import com.brasavia.lib_mutral_correct.tiku.response.SchoolQuesModelResponse;
import com.brasavia.lib_mutral_correct.tiku.response.SubjectQuesResponse;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.RxTransformer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * 互批时查看原题：按作业题库类型（hwtypecode）从对应题库取题，取到的试题按类型+题目 id 缓存，
 * 退出互批时 clearTikuData 清空。
 */
public class TikuQuesHelper {

    /**
     * Static and shared by every caller; ConcurrentHashMap lets lookups on different threads read
     * and write it together.
     */
    private static final Map<String, ITikuQuestion> CACHE = new ConcurrentHashMap<>();

    /**
     * 试题 html 放进 js 字符串前的转义：反斜杠、引号、换行、$$
     */
    public static String replaceHtmlStr(String htmlstr) {
        if (htmlstr == null) {
            return "";
        }
        // Backslashes are doubled first so those added for quotes and $$ stay single; e.g. a'b
        // becomes a\'b, and a CR-LF pair ends as one <br>.
        return htmlstr.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "<br>").replace("$$", "\\$\\$")
                .replace("\"", "\\\"").replace("\r", "").replace("\t", "");
    }

    public static void clearTikuData() {
        CACHE.clear();
    }

    /**
     * 103 菁优，108 学科网，104/112 校本（批量接口），110 同步题库，其余为 17 题库。
     *
     * @param subjectId 题库所属学科（bankId）
     * @param teaId     布置作业的老师，菁优题按老师账号取
     */
    public static Observable<ITikuQuestion> getTikuQuesModel(String questionId, String hwtypecode, String userId,
                                                             String subjectId, String teaId) {
        // The type is part of the key, so the same id under two banks is cached apart; e.g. 108
        // and q1 give 108_q1.
        final String key = hwtypecode + "_" + questionId;
        ITikuQuestion cached = CACHE.get(key);
        if (cached != null) {
            return Observable.just(cached);
        }
        Observable<ITikuQuestion> request;
        if (TextUtils.equals(hwtypecode, "103")) {
            // This type sends teaId as userId, so the question is fetched under the assigning
            // teacher rather than the student.
            request = MkHttp.get(McHttpPath.getJingYouQues())
                    .add("id", questionId)
                    .add("subjectId", subjectId)
                    .add("userId", teaId)
                    .asResponse(JYTiKuQuesModel.class)
                    .map(model -> (ITikuQuestion) model);
        } else if (TextUtils.equals(hwtypecode, "108")) {
            request = MkHttp.get(McHttpPath.getXkwQuesInfo())
                    .add("xkwIds", questionId)
                    .asResponseList(SubjectQuesResponse.class)
                    .map(list -> {
                        // Only the first element counts; an empty list or a first entry without a
                        // model fails the stream.
                        SubjectQuesModel model = list.isEmpty() ? null : list.get(0).getQuesModel();
                        if (model == null) {
                            throw new IllegalStateException("获取题目为空");
                        }
                        return (ITikuQuestion) model;
                    });
        } else if (TextUtils.equals(hwtypecode, "104") || TextUtils.equals(hwtypecode, "112")
                || TextUtils.equals(hwtypecode, "110")) {
            MkHttp http;
            if (TextUtils.equals(hwtypecode, "110")) {
                // This type sends only the ids, while 104 and 112 also send subject and student
                // ids.
                http = MkHttp.get(McHttpPath.getDtQuestionBatch()).add("queIds", questionId);
            } else {
                http = MkHttp.get(McHttpPath.getSchoolPreview()).add("qIds", questionId)
                        .add("subId", subjectId).add("stuId", userId);
            }
            // Both batch endpoints share one response type; the flag passed on is false for 110
            // and true for 104 and 112.
            request = http.asResponseList(SchoolQuesModelResponse.DataBean.class)
                    .map(list -> firstModel(list, !TextUtils.equals(hwtypecode, "110")));
        } else {
            request = MkHttp.get(McHttpPath.getTKHomeWorkQuesDetails())
                    .add("questionId", questionId)
                    .add("subId", subjectId)
                    .add("stuId", userId)
                    .asResponseStringToBean(QuesInfoContent.class)
                    .map(content -> {
                        // Any missing level fails the stream.
                        if (content == null || content.data == null || content.data.getData() == null) {
                            throw new IllegalStateException("获取题目为空");
                        }
                        return (ITikuQuestion) content.data.getData();
                    });
        }
        // doOnNext sits before the transformers and sees only successful items, so a failed
        // request leaves no cache entry.
        return request
                .doOnNext(model -> CACHE.put(key, model))
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers());
    }

    private static ITikuQuestion firstModel(List<SchoolQuesModelResponse.DataBean> list, boolean isSchool) {
        TiKuQuesModel model = list == null || list.isEmpty() ? null : list.get(0).getData();
        if (model == null) {
            throw new IllegalStateException("获取题目为空");
        }
        model.setSchool(isSchool);
        return model;
    }

    /**
     * 17 题库单题接口 data 的内容：{"data": {"data": 试题}}
     */
    private static class QuesInfoContent {
        SchoolQuesModelResponse.DataBean data;
    }
}
