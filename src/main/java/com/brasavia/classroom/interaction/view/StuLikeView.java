/*
 * Like button for one classmate's answer, working in one of two modes chosen by whether a question
 * id is set. In topic mode, updateNsLikeState reads the shared cached like data, and a click sends
 * a like or undo command over the class connection. In question mode, updateHwLikeState fetches
 * the likers from the server, and a click posts the like and then fetches again. Both modes paint
 * the count text and the selected state the same way, show the animation dialog after a like, and
 * record undone pairs in the static set so each pair can be undone once.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasavia.classroom.common.config.WebPathConfig;
import com.brasavia.classroom.interaction.dialog.StuLikeAnimDialog2;
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper;
import com.brasavia.classroom.interaction.homework.response.MarkGoodDetailListResponse;
import com.brasavia.classroom.interaction.model.LikeResponse;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.ToastUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 学生点赞
 */
public class StuLikeView extends ConstraintLayout {

    /**
     * Time of the last topic-mode click that reached the send step, used for a one-second
     * throttle.
     */
    private long lastClick;
    private String topicid;
    private String userId;
    private StuLikeAnimDialog2 mAnimDialog;
    private TextView mtvCount;
    private Disposable mDisposableSave;
    private String quesId;
    private String shwId;
    private Disposable mDisposableGetData;

    // 已撤销过点赞的 topicid/quesId + userId
    private static Set<String> sSet = new HashSet<>();

    public StuLikeView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the click. The mode is checked on each
     * click, so the last update call decides which handler runs.
     */
    public StuLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_student_like, this);
        mtvCount = findViewById(R.id.stv_image_count);
        mAnimDialog = new StuLikeAnimDialog2(context);
        setOnClickListener(v -> {
            if (isMixture()) {
                onHwClick();
            } else {
                onNsClick();
            }
        });
    }

    private boolean isMixture() {
        return !TextUtils.isEmpty(quesId);
    }


    /**
     * @param topicId 要查询状态的 topicId
     * @param passiveStuId 给哪个同学点赞
     */
    public void updateNsLikeState(String topicId, String passiveStuId) {
        this.userId = passiveStuId;
        topicid = topicId;
        LikeResponse likeResponse = StuStatisticsHelper.getInstance().getLikeResponse();
        String stuId = UserInfoHelper.getUserId();
        // If the cached data is missing or belongs to another topic, the view resets to 0,
        // unselected, with grey text.
        if (likeResponse == null || !TextUtils.equals(topicId, likeResponse.getTopicid())) {
            mtvCount.setTextColor(ResKtxKt.colorOf("#4D4E54"));
            mtvCount.setText(String.valueOf(0));
            setSelected(false);
            return;
        }
        // The count is the number of students who liked passiveStuId. For example, a list of two
        // ids that contains the current user shows "2", selected, with white text.
        List<String> list = likeResponse.getPassiveList(passiveStuId);
        mtvCount.setText(String.valueOf(list.size()));
        if (list.contains(stuId)) {
            setSelected(true);
            mtvCount.setTextColor(ResKtxKt.colorOf("#ffffff"));
        } else {
            mtvCount.setTextColor(ResKtxKt.colorOf("#4D4E54"));
            setSelected(false);
        }
    }

    public void updateHwLikeState(String quesId, String goodStuId, String shwId) {
        this.userId = goodStuId;
        this.quesId = quesId;
        this.shwId = shwId;
        // While a fetch is still in flight, this call only stores the ids and starts no second
        // request.
        if (mDisposableGetData == null || mDisposableGetData.isDisposed()) {
            mDisposableGetData = MkHttp.postForm(WebPathConfig.getMarkGoodDetailList())
                    .add("quesId", quesId)
                    .add("goodStuId", goodStuId)
                    .asResponseList(MarkGoodDetailListResponse.GoodStudent.class)
                    .as(RxLife.as(this, true))
                    .subscribe(goodStudents -> {
                        // The count is the list length, and the view is selected if the current
                        // user's id appears among the stuId entries.
                        mtvCount.setText(String.valueOf(goodStudents.size()));
                        boolean isLike = false;
                        for (MarkGoodDetailListResponse.GoodStudent item : goodStudents) {
                            if (item.stuId.equals(UserInfoHelper.getUserId())) {
                                isLike = true;
                                break;
                            }
                        }
                        if (isLike) {
                            setSelected(true);
                            mtvCount.setTextColor(ResKtxKt.colorOf("#ffffff"));
                        } else {
                            mtvCount.setTextColor(ResKtxKt.colorOf("#4D4E54"));
                            setSelected(false);
                        }
                    }, throwable -> {
                        // A failed fetch shows the unliked default: 0, unselected, grey.
                        mtvCount.setTextColor(ResKtxKt.colorOf("#4D4E54"));
                        mtvCount.setText(String.valueOf(0));
                        setSelected(false);
                    });

        }
    }

    private void onNsClick() {
        // Both ids are required and no animation may be on screen, so clicks during the like
        // animation are dropped.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(topicid) || mAnimDialog.isShowing()
                || mAnimDialog.isAnimating()) {
            return;
        }
        // Throttle: with the last send at 5000 ms and a click at 5800 ms, the gap is 800, which is
        // within 1000, so the click is ignored.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return;
        }
        // The current selected state decides the action: selected means this click undoes the
        // like, and unselected means it likes.
        boolean select = isSelected();
        //判断是否有撤销
        if (select && sSet.contains(topicid + userId)) {
            ToastUtil.showToast("只允许撤销一次哦");
            return;
        }
        // The last argument is true for a like and false for an undo. The view's selected state is
        // not changed here.
        boolean isSuccess = ClsConnectManger.getInstance()
                .sendStuAgreeCommand(topicid, UserInfoHelper.getUserId(), userId,
                        !select);
        if (isSuccess) {
            if (!select) {
                mAnimDialog.showPopupWindow();
            } else {
                sSet.add(topicid + userId);
                ToastUtil.showToast("只允许撤销一次哦");
            }
        } else {
            ToastUtil.showToast("点赞失败，请检查连接状态");
        }
        // Set even after a failed send, so a retry also waits a second.
        lastClick = System.currentTimeMillis();
    }

    private void onHwClick() {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(quesId) || TextUtils.isEmpty(shwId)
                || mAnimDialog.isShowing()
                || mAnimDialog.isAnimating()) {
            return;
        }
        // Instead of a time throttle, a save request still in flight blocks new clicks.
        if (mDisposableSave != null && !mDisposableSave.isDisposed()) {
            return;
        }
        boolean select = isSelected();
        //判断是否有撤销
        if (select && sSet.contains(quesId + userId)) {
            ToastUtil.showToast("只允许撤销一次哦");
            return;
        }
        // type is "1" for an undo and "0" for a like, and quesLevel is always "1".
        mDisposableSave = MkHttp.get(WebPathConfig.isMarkGoodQues())
                .add("quesId", quesId)
                .add("quesLevel", "1")
                .add("stuId", UserInfoHelper.getUserId())
                .add("stuName", UserInfoHelper.getRealname())
                .add("goodStuId", userId)
                .add("goodShwId", shwId)
                .add("type", select ? "1" : "0")
                .asResponse(Object.class)
                .as(RxLife.as(this, true))
                .subscribe(
                        o -> {
                            // Fetches the likers again so the count and selection follow the
                            // server. select is the value captured when the click happened.
                            updateHwLikeState(quesId, userId, shwId);
                            if (!select) {
                                mAnimDialog.showPopupWindow();
                            } else {
                                sSet.add(quesId + userId);
                                ToastUtil.showToast("只允许撤销一次哦");
                            }
                        }, throwable -> ToastUtil.showToast("点赞失败，请检查连接状态")
                );
    }
}
