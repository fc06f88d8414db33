/*
 * Bottom-anchored popup that shows one homework question's full content in a TitleDetailsWebView.
 * loadWebView picks the question ID from a section, and for a big question marked by photo it also
 * fills a horizontal strip of that question's small questions. getTiku then fetches the question
 * through TikuQuesHelper, and only when that succeeds does reLoadWebView render it and the popup
 * appear. The single Disposable field blocks a second load while one is pending and is disposed on
 * dismiss, which also resets scrolling and pauses audio in the page.
 */
package com.brasavia.lib_mutral_correct.tiku;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.mark.HomeWorkBigSmallAdapter;
import com.brasavia.lib_mutral_correct.mark.model.HomeWorkQuesSection;
import com.brasavia.lib_mutral_correct.mark.model.SmallQuesListBean;
import com.brasavia.lib_mutral_correct.tiku.model.ITikuQuestion;
import com.brasavia.lib_mutral_correct.tiku.model.JYTiKuQuesModel;
import com.brasavia.lib_mutral_correct.tiku.model.SubjectQuesModel;
import com.brasavia.lib_mutral_correct.tiku.model.TiKuQuesModel;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 大题小题 见面popwindow
 */

public class QuestionDetailsPopupView extends BasePopupWindow {

    /**
     * Subscription of the most recent fetch; while it is still active, loadWebView ignores new
     * requests.
     */
    private Disposable mDisposable;
    private TitleDetailsWebView mTitleDetailsWebView;
    private ConstraintLayout clBigPhotoBig;
    private ScrollView mScrollView;
    private RecyclerView bigRecyclerView;

    public QuestionDetailsPopupView(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mTitleDetailsWebView = findViewById(R.id.tw_tiku_webbiew);
        mScrollView = findViewById(R.id.sv_container);
        bigRecyclerView = findViewById(R.id.bigRecyclerView);
        clBigPhotoBig = findViewById(R.id.cl_big_photo_small);
        // Height is chosen once per instance from the current orientation: 311 dp in landscape and
        // 440 dp in portrait.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果是横屏
            setHeight(ResKtxKt.dpOf(R.dimen.dp_311));
        } else {//如果是竖屏
            setHeight(ResKtxKt.dpOf(R.dimen.dp_440));
        }
        setBackgroundColor(0x33000000);
        setAlignBackground(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting the scroll makes the next question open at its top. Disposing the
                // pending fetch stops its success callback from reopening the popup after
                // dismissal.
                mScrollView.scrollTo(0, 0);
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
                if (mTitleDetailsWebView != null) {
                    mTitleDetailsWebView.pauseAudio();
                }

            }
        });

    }

    @Override
    public View onCreateContentView() {
        // The inflated layout supplies the web view, scroll view, recycler view and photo-strip
        // container that the constructor looks up.
        return createPopupById(R.layout.item_home_work_question_details_popup);
    }

    /**
     * 重新加载题目webview的问题
     *
     * @param section
     */
    public void loadWebView(HomeWorkQuesSection section, View location, String hwtypecode, String subjectId, String teaId, int bigPosition) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        // Photo mode applies only to big-question sections whose isCorrect and isPhoto both equal
        // 1.
        boolean isBigPhoto = false;
        if (section.bigQues != null) {
            isBigPhoto = section.getIsCorrect() == 1 && section.getIsPhoto() == 1;//大题是否是拍照批改
        }
        String questionId = "";
        if (section.bigQues != null) {
            List<SmallQuesListBean> smallQuesList = section.bigQues.getSmallQuesList();
            // Assumes the big question has small questions: photo mode starts with the first one,
            // otherwise bigPosition picks the entry, and an index outside the list throws.
            questionId = isBigPhoto ? smallQuesList.get(0).getQuestionId() : smallQuesList.get(bigPosition).getQuestionId();
        } else {
            questionId = section.getQuestionId();
        }
        // Without an ID nothing is fetched, so the popup stays hidden.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        if (isBigPhoto) {
            clBigPhotoBig.setVisibility(View.VISIBLE);
            HomeWorkBigSmallAdapter mAdapter = new HomeWorkBigSmallAdapter(section.bigQues.getSmallQuesList());

            // Clicking an entry highlights it through modifyPos and fetches that small question.
            // Unlike loadWebView, this path starts a fetch even while another is pending and
            // stores the newer subscription.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, final View view, final int pos) {
                    SmallQuesListBean data = mAdapter.getItem(pos);
                    mAdapter.modifyPos(pos);
                    getTiku(data.getQuestionId(), hwtypecode, subjectId, teaId, location);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bigRecyclerView.setLayoutManager(manager);
            bigRecyclerView.setAdapter(mAdapter);
            getTiku(questionId, hwtypecode, subjectId, teaId, location);
        } else {
            clBigPhotoBig.setVisibility(View.GONE);
            getTiku(questionId, hwtypecode, subjectId, teaId, location);
        }
    }


    private void getTiku(String questionId, String hwtypecode, String subjectId, String teaId, View view) {
        // The popup is shown from the success callback, so it opens only once content is
        // available. On error the message is only logged and the popup does not open.
        mDisposable = TikuQuesHelper.getTikuQuesModel(questionId, hwtypecode, MkBaseManager.getMkAccount().getUserId(), subjectId, teaId)
                .subscribe(tiKuQuesModel -> {
                    reLoadWebView(tiKuQuesModel);
                    showPopupWindow(view);
                }, throwable -> {
                    LogUtils.eTag("QuestionDetailsPopupView", "getTiku error", throwable.getMessage());
                });
    }

    private void reLoadWebView(ITikuQuestion tiKuQuesModel) {
        // Each model type goes to its own page loader, and a model of any other type leaves the
        // web view unchanged. For TiKuQuesModel, the tag IDs are passed as the second argument
        // with answers shown.
        if (tiKuQuesModel instanceof TiKuQuesModel) {
            TiKuQuesModel model = (TiKuQuesModel) tiKuQuesModel;
            mTitleDetailsWebView.reLoadWebView(TikuQuesHelper.replaceHtmlStr(model.getHtml()), model.getTikuQuesTagIds(), true);
        } else if (tiKuQuesModel instanceof JYTiKuQuesModel) {
            JYTiKuQuesModel model = (JYTiKuQuesModel) tiKuQuesModel;
            mTitleDetailsWebView.reLoadJingYouWeb(model.createWebObject());
        } else if (tiKuQuesModel instanceof SubjectQuesModel) {
            SubjectQuesModel model = (SubjectQuesModel) tiKuQuesModel;
            mTitleDetailsWebView.reLoadSubjectWeb(model.createHtmlModelStr(true));
        }
    }
}
