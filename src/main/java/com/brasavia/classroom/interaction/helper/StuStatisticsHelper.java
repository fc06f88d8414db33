/*
 * Keeps the latest like, answer and group statistics for a topic and pushes each update to
 * registered listeners. Callers post a Request through onStudentListChange into one
 * PublishSubject. get() splits that subject by action, keeps only the last request in each second,
 * saves it to shared preferences and fetches its URL on the IO scheduler. Three subscriptions are
 * made when the singleton is built; each parses the JSON on the main thread, caches it and
 * notifies every listener. The saved requests let an AnswerFragment listener replay the last like
 * and answer fetches when it registers.
 */
package com.brasavia.classroom.interaction.helper;

import android.text.TextUtils;

import com.brasavia.classroom.common.config.WebPathConfig;
import com.brasavia.classroom.interaction.fragment.AnswerFragment;
import com.brasavia.classroom.interaction.model.AnswerStatistics;
import com.brasavia.classroom.interaction.model.GroupResponse;
import com.brasavia.classroom.interaction.model.LikeResponse;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * describe：学生列表数据，点赞，答题，小组数据
 */
public class StuStatisticsHelper {

    /**
     * Callbacks come from subscriptions that observe on the Android main thread, so listeners can
     * update views directly.
     */
    public interface IStudentListListener {

        void onGroupChanged(GroupResponse groupResponse);

        void onStudentLikeChanged(LikeResponse likeResponse);

        void onStudentAnswerChanged(AnswerStatistics statistics);
    }

    /**
     * The action is one of the three constants and serves twice: as the key that get() filters on
     * and as the preferences key under which the request is saved as JSON.
     */
    public static class Request {
        public static final String LIKE = "stu_likeds";
        public static final String ANSWER = "stu_answers";
        public static final String GROUP = "grouplist";
        public String action;
        public String path;
        public String topicid;

        /**
         * The type is used only to build the URL and is not stored; the saved JSON therefore holds
         * topicid, action and the finished path.
         */
        public Request(String topicid, String action, String type) {
            this.topicid = topicid;
            this.action = action;
            this.path = WebPathConfig.getStudentStatisticsUrl(topicid, type);
        }
    }

    /**
     * Iterated on the main thread each time a response arrives; a listener is added at most once.
     */
    private LinkedList<IStudentListListener> mListeners = new LinkedList<>();

    /**
     * Each cache holds the last parsed response and is overwritten on every response, even when
     * parsing yields null.
     */
    private GroupResponse mGroupResponse;
    private LikeResponse mLikeResponse;
    private AnswerStatistics mAnswerStatistics;

    private StuStatisticsHelper() {
    }

    private static StuStatisticsHelper instance;

    /**
     * Lazily creates the single instance, with a class-level lock around the second null check.
     */
    public static StuStatisticsHelper getInstance() {
        if (instance == null) {
            synchronized (StuStatisticsHelper.class) {
                if (instance == null) {
                    instance = new StuStatisticsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Requests are stored in a preferences file named after the app package and keyed by action,
     * so each action keeps only its latest request.
     */
    private static void saveStatisticsRequestModel(String action, String model) {
        SPUtils instance = SPUtils.getInstance(Utils.getApp().getPackageName());
        instance.put(action, model);
    }

    private static String getStatisticsRequestModel(String action) {
        SPUtils instance = SPUtils.getInstance(Utils.getApp().getPackageName());
        return instance.getString(action);
    }

    /**
     * Must be declared before the three disposables: field initializers run in order, and each of
     * them calls get(), which reads this subject.
     */
    private PublishSubject<Request> mSubject = PublishSubject.create();

    private Disposable mDisposableLike = get(Request.LIKE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(t -> {
                // If the body does not parse, the cache is left null and no listener is told, so
                // getLikeResponse() can return null after a bad response.
                mLikeResponse = GsonUtil.json2Bean(t, LikeResponse.class);
                LogUtils.eTag("StuStatisticsHelper", "mLikeResponse", GsonUtil.jsonCreate(mLikeResponse));
                if (mLikeResponse == null) {
                    return;
                }
                for (IStudentListListener listListener : mListeners) {
                    listListener.onStudentLikeChanged(mLikeResponse);
                }
            });
    private Disposable mDisposableAnswer = get(Request.ANSWER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(t -> {
                // Same flow as the like stream: overwrite the cache, then notify every listener
                // only when the parse succeeded.
                mAnswerStatistics = GsonUtil.json2Bean(t, AnswerStatistics.class);
                LogUtils.eTag("StuStatisticsHelper", "mAnswerStatistics", GsonUtil.jsonCreate(mAnswerStatistics));
                if (mAnswerStatistics == null) {
                    return;
                }
                for (IStudentListListener listListener : mListeners) {
                    listListener.onStudentAnswerChanged(mAnswerStatistics);
                }
            });

    private Disposable mDisposableGroup = get(Request.GROUP)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(t -> {
                // The group cache is also read by getMemberCount and getGroupIndex, so a null
                // parse makes both return their not-found values.
                mGroupResponse = GsonUtil.json2Bean(t, GroupResponse.class);
                LogUtils.eTag("StuStatisticsHelper", "mGroupResponse", GsonUtil.jsonCreate(mGroupResponse));
                if (mGroupResponse == null) {
                    return;
                }
                for (IStudentListListener listListener : mListeners) {
                    listListener.onGroupChanged(mGroupResponse);
                }
            });

    /**
     * 清理请求信息
     */
    public void clearRequestInfo() {
        // Overwrites the saved requests that setStudentListListener reads back when replaying for
        // an answer page.
        saveStatisticsRequestModel(Request.LIKE, "");
        saveStatisticsRequestModel(Request.ANSWER, "");
        saveStatisticsRequestModel(Request.GROUP, "");
    }

    /**
     * Registering the same listener twice has no effect, and the replay for an answer page happens
     * only on its first registration.
     */
    public void setStudentListListener(IStudentListListener listener) {
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        if (listener instanceof AnswerFragment) {
            //答题页面注册时，按上次保存的请求重新获取点赞和答题数据
            Request likeRequest = GsonUtil.json2Bean(getStatisticsRequestModel(Request.LIKE), Request.class);
            // Only like and answer requests are replayed here; the saved group request is never
            // read back. Replayed requests still pass through the one-second throttle.
            if (likeRequest != null) {
                mSubject.onNext(likeRequest);
            }
            Request answerRequest = GsonUtil.json2Bean(getStatisticsRequestModel(Request.ANSWER), Request.class);
            if (answerRequest != null) {
                mSubject.onNext(answerRequest);
            }
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeStudentListListener(IStudentListListener listener) {
        if (!mListeners.contains(listener)) {
            return;
        }
        mListeners.remove(listener);
    }

    /**
     * Requests are dropped when no listener is registered. A dropped request never reaches get(),
     * so it is also not saved for later replay.
     */
    public void onStudentListChange(String topicid, String action, String type) {
        if (mListeners == null || mListeners.isEmpty()) {
            return;
        }
        LogUtils.iTag("onStudentListChange", topicid, action, type);
        if (TextUtils.isEmpty(topicid) || TextUtils.isEmpty(action) || TextUtils.isEmpty(type)) {
            return;
        }
        // An action that matches none of the three constants passes this check but is filtered out
        // by every stream, so nothing is fetched.
        mSubject.onNext(new Request(topicid, action, type));
    }

    public AnswerStatistics getAnswerStatistics() {
        return mAnswerStatistics;
    }

    public LikeResponse getLikeResponse() {
        return mLikeResponse;
    }

    public GroupResponse getGroupResponse() {
        return mGroupResponse;
    }

    /**
     * Counts members only for the cached topic. groupIndex is matched as decimal text, so 2
     * matches a group "2"; a different topic or no match gives 0.
     */
    public int getMemberCount(String topicId, int groupIndex) {
        if (mGroupResponse != null && TextUtils.equals(topicId, mGroupResponse.getTopicid())) {
            List<GroupResponse.GrouplistBean> grouplist = mGroupResponse.getGrouplist();
            for (GroupResponse.GrouplistBean bean : grouplist) {
                if (TextUtils.equals(bean.getGroup(), String.valueOf(groupIndex))) {
                    return bean.getStulist().size();
                }
            }
        }
        return 0;
    }

    /**
     * Finds the group that holds the current user id and parses its group text as an int; a
     * different topic or an absent user gives -1. A group value that is not numeric makes parseInt
     * throw NumberFormatException.
     */
    public int getGroupIndex(String topicId) {
        if (mGroupResponse != null && TextUtils.equals(topicId, mGroupResponse.getTopicid())) {
            List<GroupResponse.GrouplistBean> grouplist = mGroupResponse.getGrouplist();
            for (GroupResponse.GrouplistBean bean : grouplist) {
                for (String s : bean.getStulist()) {
                    if (TextUtils.equals(s, UserInfoHelper.getUserId())) {
                        return Integer.parseInt(bean.getGroup());
                    }

                }
            }
        }
        return -1;
    }

    /**
     * throttleLast keeps the newest request in each one-second window: requests at 0.1 s, 0.4 s
     * and 0.9 s lead to a single fetch for the 0.9 s one. flatMap runs each fetch as its own inner
     * Observable on the IO thread.
     */
    public Observable<String> get(String type) {
        //过滤某一个类型
        return mSubject.filter(t -> TextUtils.equals(t.action, type))
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())//切换到IO线程执行请求
                .flatMap(t -> {
                    // Saved before the fetch, so the replay on registration uses the last request
                    // even if its fetch fails.
                    saveStatisticsRequestModel(t.action, GsonUtil.jsonCreate(t));
                    return Observable.create(emitter -> {
                        try {
                            String data = MkHttp.get(t.path)
                                    .executeClass(String.class);
                            // An empty body or an exception completes without emitting, so a
                            // failed fetch reaches no subscriber and the outer stream keeps
                            // running for later requests.
                            if (!TextUtils.isEmpty(data)) {
                                emitter.onNext(data);
                            }
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onComplete();
                        }
                    });
                });
    }
}
