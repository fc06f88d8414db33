/*
 * Binds a sectioned, multi-type homework question list. Header rows carry a big question and are
 * drawn by convertHead, while item rows carry a small question whose item type picks both the
 * layout registered in the constructor and the branch in convert. Choice, picture and fill-in rows
 * host a nested RecyclerView whose child adapter is built on first bind and later fed the new
 * bean. Most of these nested lists are tagged with the bean they last showed, so rebinding the
 * same object returns early. Answer actions go to the shared HomeWorkQuestionAdapterItemClick when
 * one was supplied, and tapping an existing picture or the audio player opens the comment screen.
 * The homework info bean's repulse count and type code decide whether the history-answer and
 * comment controls appear.
 */
package com.brasavia.homework.dohomework.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.itemdecoration.VerSpacesItemDecoration;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.DoHomeWorkChoiceItemSpaces;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkQuesItemModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.homeworkreport.comment.HomeWorkResCommentActivity;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are HomeWorkQuesItemModel entries whose t field holds a HomeWorkBigQuesBean for headers and
 * a HomeWorkSmallQuesBean otherwise; the casts in convertHead and convert rely on that pairing.
 */
public class HomeWorkQuestionRecyclerViewAdapter
        extends BaseSectionMultiItemQuickAdapter<HomeWorkQuesItemModel, BaseViewHolder> {
    /**
     * May be null; every callback in this class checks it first, so a null listener silently drops
     * answer clicks.
     */
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    /**
     * Only handed to the fill-in adapter created for type 7 rows.
     */
    private String subjectId;
    /**
     * Read without a null check through getRepulseNum in most branches, so it must be set before
     * rows bind; only isPhotoAnswer tolerates null.
     */
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * When true, the header at adapter position 0 is drawn as a remarks block instead of a
     * question header.
     */
    private boolean showRemark = false;

    /**
     * The header layout goes to super, then each item type code is mapped to a layout. Types 8 and
     * 1 share the choice layout and 3 and 6 share the image layout, so convert tells them apart by
     * code, not by view.
     */
    public HomeWorkQuestionRecyclerViewAdapter(
            String subjectId,
            HomeWorkInfoBean homeWorkInfoBean,
            List<HomeWorkQuesItemModel> data,
            HomeWorkQuestionAdapterItemClick adapterItemClick) {
        super(R.layout.item_header_recycler_homework_question, data);
        // Type 0 is the only type for which convert does not set a title.
        addItemType(0, R.layout.item_null_recycler_homework_question);
        addItemType(8, R.layout.item_choice_recycler_homework_question);//单选
        addItemType(1, R.layout.item_choice_recycler_homework_question);//多选
        addItemType(2, R.layout.item_judgment_recycler_homework_question);//判断
        addItemType(3, R.layout.item_image_recycler_homework_question);
        addItemType(6, R.layout.item_image_recycler_homework_question);
        addItemType(4, R.layout.item_audio_recycler_homework_question);//语音
        addItemType(7, R.layout.item_fill_eva_recycler_home_work);
        this.subjectId = subjectId;
        this.adapterItemClick = adapterItemClick;
        this.homeWorkInfoBean = homeWorkInfoBean;
    }

    /**
     * Only stores the flag; rows already on screen keep their look until the adapter rebinds them,
     * so a change has to be notified after calling this.
     */
    public void setRemark(boolean show) {
        showRemark = show;
    }

    /**
     * Header binding runs in three stages. An optional remarks-only layout is used for position 0;
     * then the title and function bar are chosen by photo-answer mode and item type; then the
     * nested picture grid is rebuilt, but only when the header bean differs from the one tagged on
     * it.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, HomeWorkQuesItemModel item) {
        int position = helper.getAdapterPosition();
        HomeWorkBigQuesBean head = (HomeWorkBigQuesBean) item.t;
        // Remarks mode hides the question title row, order label, picture grid and bottom line,
        // and returns before any grid work; the title view shows only when the title is non-empty.
        // In this library setGone(id, true) makes a view visible and false removes it.
        if (showRemark && position == 0) {
            boolean isShowTitle = !TextUtils.isEmpty(head.getTitle());
            helper.setText(R.id.tv_hw_remarks, head.getQuestionStem())
                    .setText(R.id.work_hw_title, head.getTitle())
                    .setGone(R.id.ll_hw_head, true)
                    .setGone(R.id.work_hw_title, isShowTitle)
                    .setGone(R.id.tv_hw_remarks, true)
                    .setGone(R.id.tv_hw_request, true)
                    .setGone(R.id.ll_questitle, false)
                    .setGone(R.id.tv_order, false)
                    .setGone(R.id.quesHeaderRecyclerView, false)
                    .setGone(R.id.bottomLine, false);
            return;
        } else {
            // Other headers, including position 0 with remarks off, show the question title row
            // again, because a recycled holder may have had it hidden in remarks mode.
            helper.setGone(R.id.ll_questitle, true);
        }
        // Photo-answer mode replaces the title with a fixed label and swaps the head block for the
        // mark header. The comment button shows only for a non-empty header comment, and the
        // history button stays hidden.
        if (isPhotoAnswer()) {
            helper.setText(R.id.questitle, "上传作答记录")
                    .setGone(R.id.ll_hw_head, false)
                    .setGone(R.id.view_mark_header, true)
                    .setGone(R.id.tv_order, false)
                    .setGone(R.id.cl_function, !TextUtils.isEmpty(head.getComment()))
                    .setGone(R.id.tv_comment_mark, !TextUtils.isEmpty(head.getComment()))
                    .setGone(R.id.tv_history_answer, false)
                    .addOnClickListener(R.id.tv_comment_mark);
        } else {
            helper.setGone(R.id.ll_hw_head, false);
            // Only picture-type headers (3 or 6) with isPhoto 1 get the order label and function
            // bar; every other header hides both.
            if ((item.getItemType() == 3 ||
                    item.getItemType() == 6) &&
                    head.getIsPhoto() == 1) {
                boolean hasComment = false;
                // The isPhoto test is already known to be true here, so the choice rests on
                // isCorrect: when it is 1 the header's own comment decides, otherwise any small
                // question's comment does.
                if (head.getIsPhoto() == 1 && head.getIsCorrect() == 1) {
                    hasComment = !TextUtils.isEmpty(head.getComment());
                } else {
                    hasComment = getComment(head);
                }
                // The function bar shows if the homework's repulse count is above zero or a
                // comment exists; e.g. repulseNum 0 and no comment hide the whole bar.
                helper.setGone(R.id.tv_order, true)
                        .setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0 || hasComment)
                        .setGone(R.id.tv_comment_mark, hasComment)
                        .setGone(R.id.tv_history_answer, homeWorkInfoBean.getRepulseNum() > 0)
                        .setText(R.id.tv_order, head.getMergeName())
                        .addOnClickListener(R.id.tv_comment_mark)
                        .addOnClickListener(R.id.tv_history_answer);
                // Photo headers get an order label whose height is set to the dp_80 dimension.
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.tv_order).getLayoutParams();
                layoutParams.height = head.getIsPhoto() == 1 ? ResKtxKt.dpOf(R.dimen.dp_80) : ViewGroup
                        .LayoutParams.WRAP_CONTENT;
                helper.getView(R.id.tv_order).setLayoutParams(layoutParams);
            } else {
                helper.setGone(R.id.tv_order, false)
                        .setGone(R.id.cl_function, false);
            }
            helper.setGone(R.id.view_mark_header, false)
                    .setText(R.id.questitle, head.getTitle());
        }
        // setVisible keeps the space when hidden, so the last header or a non-photo header leaves
        // an invisible line rather than collapsing it.
        helper.setVisible(R.id.bottomLine, !item.isEnd() && head.getIsPhoto() == 1);
        RecyclerView quesHeaderRecyclerView = helper.getView(R.id.quesHeaderRecyclerView);
        quesHeaderRecyclerView.setVisibility(head.getIsPhoto() == 1 ? View.VISIBLE:View.GONE);
        // Identity check: if this grid already shows the same header object, rebuilding is
        // skipped, while a different but equal bean still rebinds. Visibility is set above this
        // check so it stays current either way.
        if (quesHeaderRecyclerView.getTag() != null && quesHeaderRecyclerView.getTag() == head) {
            return;
        }
        if (head.getIsPhoto() == 1) {
            // The grid adapter and its click listener are made once per view, and later binds only
            // swap data. For that reason the listener reads the current bean from the tag instead
            // of capturing head.
            if (quesHeaderRecyclerView.getAdapter() == null) {
                // The layout manager and spacing decoration are added only when absent, so reuse
                // never stacks a second decoration. The column count comes from
                // ToolUtils.getPicCountCompat, with the larger dimension pair in landscape.
                if (quesHeaderRecyclerView.getLayoutManager() == null) {
                    int count = ScreenOrientationHelper.getLandScape() ? ToolUtils.getPicCountCompat(R.dimen.dp_170, R.dimen.dp_200) :
                            ToolUtils.getPicCountCompat(R.dimen.dp_85, R.dimen.dp_100);
                    quesHeaderRecyclerView.setLayoutManager(new GridLayoutManager(mContext, count));
                }
                if (quesHeaderRecyclerView.getItemDecorationCount() < 1) {
                    int dp_5 = ResKtxKt.dpOf(R.dimen.dp_5);
                    quesHeaderRecyclerView.addItemDecoration(new GridSpaceDecoration(dp_5, dp_5));
                }
                HomeWorkQuestionItemImageViewAdapt adapt = new HomeWorkQuestionItemImageViewAdapt(
                        mContext, head.getAnswerResListWithAdd(),homeWorkInfoBean,head.getComment(),adapterItemClick);
                quesHeaderRecyclerView.setAdapter(adapt);
                // A null item ends the click. The add-button entry asks the listener to pick
                // pictures; any other entry opens the comment screen at that index, with the list
                // and the comment of the header currently tagged on the grid.
                adapt.setOnItemClickListener((adapter, view, index) -> {
                    HomeWorkAnswerResBean bean = adapt.getItem(index);
                    if (bean == null) {
                        return;
                    }
                    if (bean.isAddButton()) {
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemImageClick(
                                    adapter, ((HomeWorkQuestionItemImageViewAdapt) adapter).getData(), index);
                        }
                    } else {
                        HomeWorkResCommentActivity.Companion.openComment(mContext,adapt.getData(),index,
                                ((HomeWorkBigQuesBean) quesHeaderRecyclerView.getTag()).getComment());
                    }
                });
            } else {
                ((HomeWorkQuestionItemImageViewAdapt) quesHeaderRecyclerView.getAdapter()).setNewData(
                        head.getAnswerResListWithAdd());
            }
        } else {
            // Non-photo headers drop the adapter so no stale pictures remain; the next photo
            // header then builds a new one.
            quesHeaderRecyclerView.setAdapter(null);
        }
        // Tagging last records which bean the grid now shows, for the early return above.
        quesHeaderRecyclerView.setTag(head);

    }

    /**
     * Returns true at the first small question with a non-empty comment and false for an empty
     * list. The list itself must not be null because it is iterated directly.
     */
    private boolean getComment(HomeWorkBigQuesBean head) {
        boolean isHasComment = false;
        for (HomeWorkSmallQuesBean smallQuesBean : head.getSmallQuesList()) {
            if (!TextUtils.isEmpty(smallQuesBean.getComment())) {
                isHasComment = true;
                break;
            }
        }
        return isHasComment;
    }

    /**
     * Binds one small question row. Title and bottom line are set first, then the switch on item
     * type builds or refreshes that type's controls. The choice, judgment and picture branches
     * return early when their tagged view already holds this same bean object.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeWorkQuesItemModel item) {
        helper.getAdapterPosition();
        final HomeWorkSmallQuesBean quesItem = (HomeWorkSmallQuesBean) item.t;
        // 设置标题
        if (item.getItemType() != 0) {
            helper.setText(R.id.questitle, quesItem.getTitle() + " ");
        }
        // The last row of a section keeps the line's space but hides it, since setVisible uses
        // invisible rather than gone.
        helper.setVisible(R.id.bottomLine, !item.isEnd());
        // Column count for choice grids is 7 on pad dimensions and 6 otherwise. It is passed to
        // both the grid and its spacing decoration so the two agree; e.g. on a pad, 8 options fill
        // one row of 7 and one of 1.
        int xtmSpace = ToolUtils.isPadDimen() ? 7 : 6;
        switch (item.getItemType()) {
            case 1: //多选
                // The function bar here holds only the history button, shown when the homework's
                // repulse count is above zero.
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_history_answer);
                RecyclerView ques1RecyclerView = helper.getView(R.id.ques1RecyclerView);
                // The same-object early return leaves the child adapter and its selection state
                // untouched on rebinds of this question.
                if (ques1RecyclerView.getTag() != null && ques1RecyclerView.getTag() == quesItem) {
                    return;
                }
                // The grid is set up once; a recycled view instead gets the new bean through
                // setQuesBean. The click listener reads the bean back from the adapter, so it
                // always acts on the question now shown.
                if (ques1RecyclerView.getAdapter() == null) {
                    ques1RecyclerView.setLayoutManager(new GridLayoutManager(mContext, xtmSpace));
                    ques1RecyclerView.addItemDecoration(
                            new DoHomeWorkChoiceItemSpaces(xtmSpace, ResKtxKt.dpOf(R.dimen.dp_5))
                    );
                    HomeWorkQuestionItemChoiceViewAdapt adapt = new HomeWorkQuestionItemChoiceViewAdapt(
                            mContext, quesItem);
                    ques1RecyclerView.setAdapter(adapt);
                    adapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapterItemClick != null) {
                                adapterItemClick.onItemMultipleChoiceClick(
                                        ((HomeWorkQuestionItemChoiceViewAdapt) adapter).getQuesBean(), position);
                            }
                            // Redraws every option after the callback, so any change the listener
                            // made to the bean's selection shows at once.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    ((HomeWorkQuestionItemChoiceViewAdapt) ques1RecyclerView.getAdapter()).setQuesBean(quesItem);
                }
                ques1RecyclerView.setTag(quesItem);
                break;
            case 8: //单选
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_history_answer);
                RecyclerView ques1RecyclerView1 = helper.getView(R.id.ques1RecyclerView);
                // Single choice mirrors the multiple-choice branch; only the callback differs,
                // onItemSingleChoiceClick.
                if (ques1RecyclerView1.getTag() != null && ques1RecyclerView1.getTag() == quesItem) {
                    return;
                }
                if (ques1RecyclerView1.getAdapter() == null) {
                    ques1RecyclerView1.setLayoutManager(new GridLayoutManager(mContext, xtmSpace));
                    ques1RecyclerView1.addItemDecoration(
                            new DoHomeWorkChoiceItemSpaces(xtmSpace, ResKtxKt.dpOf(R.dimen.dp_5))
                    );
                    HomeWorkQuestionItemChoiceViewAdapt adapt1 = new HomeWorkQuestionItemChoiceViewAdapt(
                            mContext, quesItem);
                    ques1RecyclerView1.setAdapter(adapt1);
                    adapt1.setOnItemClickListener((adapter, view, index) -> {
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemSingleChoiceClick(
                                    ((HomeWorkQuestionItemChoiceViewAdapt) adapter).getQuesBean(), index);
                        }
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    ((HomeWorkQuestionItemChoiceViewAdapt) ques1RecyclerView1.getAdapter()).setQuesBean(quesItem);
                }
                ques1RecyclerView1.setTag(quesItem);
                break;
            case 2: //判断

                // The judgment branch has no nested list; it labels and colors the two option
                // blocks directly.
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_history_answer);
                LinearLayout llOptionTrue = helper.getView(R.id.ll_option_true);
                LinearLayout llOptionFalse = helper.getView(R.id.ll_option_false);
                TextView tvOptionTrue = helper.getView(R.id.tv_option_true);
                TextView tvOptionFalse = helper.getView(R.id.tv_option_false);
                // The option type must be numeric text, since Integer.parseInt throws on anything
                // else. Null or empty leaves the labels as they are, and unknown numbers fall to
                // the default pair.
                if (quesItem.getOptionType() != null && !TextUtils.isEmpty(quesItem.getOptionType())) {
                    switch (Integer.parseInt(quesItem.getOptionType())) {
                        case 1://判断题(√ x)
                            tvOptionTrue.setText("√");
                            tvOptionFalse.setText("X");
                            break;
                        case 2://判断题(T F）
                            tvOptionTrue.setText("T");
                            tvOptionFalse.setText("F");
                            break;
                        case 3://判断题(是 否）
                            tvOptionTrue.setText("是");
                            tvOptionFalse.setText("否");
                            break;
                        case 4://判断题(A B）
                            tvOptionTrue.setText("A");
                            tvOptionFalse.setText("B");
                            break;
                        default:
                            tvOptionTrue.setText("正确");
                            tvOptionFalse.setText("错误");
                            break;
                    }
                }
                // The labels above are refreshed on every bind, but selection colors and click
                // listeners are set only when the true option's tag holds a different bean.
                if (llOptionTrue.getTag() != null && llOptionTrue.getTag() == quesItem) {
                    return;
                }
                // stuAnswer must be non-null, as setItemJudgmentSelect calls equals on it.
                setItemJudgmentSelect(
                        llOptionTrue, llOptionFalse, tvOptionTrue, tvOptionFalse, quesItem.getStuAnswer());
                // The true option reports 1 and the false option 2. After the callback the student
                // answer is read again, so whatever the listener stored is what gets highlighted.
                llOptionTrue.setOnClickListener(v -> {
                    if (adapterItemClick != null) {
                        adapterItemClick.onItemJudgmentClick(quesItem, 1);
                    }
                    setItemJudgmentSelect(
                            llOptionTrue, llOptionFalse, tvOptionTrue, tvOptionFalse, quesItem.getStuAnswer());
                });
                llOptionFalse.setOnClickListener(v -> {
                    if (adapterItemClick != null) {
                        adapterItemClick.onItemJudgmentClick(quesItem, 2);
                    }
                    setItemJudgmentSelect(
                            llOptionTrue, llOptionFalse, tvOptionTrue, tvOptionFalse, quesItem.getStuAnswer());
                });
                // Only the true option carries the tag that the early return checks.
                llOptionTrue.setTag(quesItem);
                break;
            case 3:
            case 6:
                RecyclerView ques45RecyclerView = helper.getView(R.id.ques45RecyclerView);
                // This early return comes before the title height and function bar updates, so
                // those change only when a new bean object arrives.
                if (ques45RecyclerView.getTag() != null &&
                        ques45RecyclerView.getTag() == quesItem) {
                    return;
                }
                // The title height is set to the dp_80 dimension when the question is answered
                // with photos; otherwise it wraps content.
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.questitle).getLayoutParams();
                layoutParams.height = quesItem.getIsPhoto() == 1 ? ResKtxKt.dpOf(R.dimen.dp_80) : ViewGroup.LayoutParams
                        .WRAP_CONTENT;
                helper.getView(R.id.questitle).setLayoutParams(layoutParams);
                String comment6 = quesItem.getComment();
                boolean isShowComment6 = !TextUtils.isEmpty(comment6);
                // The comment button follows the question's own comment; the bar shows if either
                // it or the history button is needed.
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0 || isShowComment6)
                        .setGone(R.id.tv_comment_mark, isShowComment6)
                        .setGone(R.id.tv_history_answer, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_comment_mark)
                        .addOnClickListener(R.id.tv_history_answer);
                // Uses the same one-time grid setup and tag-driven click handling as the header
                // picture grid, keyed to the small question instead.
                if (quesItem.getIsPhoto() == 1) {
                    if (ques45RecyclerView.getAdapter() == null) {
                        int count = ScreenOrientationHelper.getLandScape() ? ToolUtils.getPicCountCompat(R.dimen.dp_170, R.dimen.dp_200) :
                                ToolUtils.getPicCountCompat(R.dimen.dp_85, R.dimen.dp_100);
                        ques45RecyclerView.setLayoutManager(new GridLayoutManager(mContext, count));
                        if (ques45RecyclerView.getItemDecorationCount() < 1) {
                            int dp_5 = ResKtxKt.dpOf(R.dimen.dp_5);
                            ques45RecyclerView.addItemDecoration(new GridSpaceDecoration(dp_5, dp_5));
                        }
                        HomeWorkQuestionItemImageViewAdapt adapt6 = new HomeWorkQuestionItemImageViewAdapt(
                                mContext, quesItem.getAnswerResListWithAdd(), homeWorkInfoBean, comment6,
                                adapterItemClick);
                        ques45RecyclerView.setAdapter(adapt6);
                        adapt6.setOnItemClickListener((adapter, view, index) -> {
                            HomeWorkAnswerResBean bean = adapt6.getItem(index);
                            if (bean == null) {
                                return;
                            }
                            if (bean.isAddButton()) {
                                if (adapterItemClick != null) {
                                    adapterItemClick.onItemImageClick(
                                            adapter, ((HomeWorkQuestionItemImageViewAdapt) adapter).getData(), index);
                                }
                            } else {
                                // The comment is read from the bean tagged on the grid at click
                                // time, because this listener outlives the bean it was created
                                // with.
                                HomeWorkResCommentActivity.Companion.openComment(mContext,adapt6.getData(),index,
                                        ((HomeWorkSmallQuesBean) ques45RecyclerView.getTag()).getComment());
                            }
                        });
                    } else {
                        ((HomeWorkQuestionItemImageViewAdapt) ques45RecyclerView.getAdapter()).setNewData(
                                quesItem.getAnswerResListWithAdd());
                    }
                } else {
                    ques45RecyclerView.setAdapter(null);
                }
                ques45RecyclerView.setTag(quesItem);
                break;
            case 4: //音频
                // The first answer resource is the recording unless the list is empty or that
                // entry is the add button. In either case audioResBean is null, so the player and
                // delete button are hidden while the add button stays shown.
                final HomeWorkAnswerResBean audioResBean = quesItem.getAnswerResList().isEmpty() || quesItem
                        .getAnswerResList()
                        .get(0)
                        .isAddButton() ? null : quesItem
                        .getAnswerResList()
                        .get(0);
                helper.setGone(R.id.imv_add_audio, true)
                        .setGone(R.id.av_audio_play, audioResBean != null)
                        .setGone(R.id.img_delete_audio, audioResBean != null)
                        .setGone(R.id.iv_comment_mark, false)
                        .addOnClickListener(R.id.imv_add_audio)
                        .addOnClickListener(R.id.img_delete_audio);
                String comment9 = quesItem.getComment();
                boolean isShowComment9 = !TextUtils.isEmpty(comment9);
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0 || isShowComment9)
                        .setGone(R.id.tv_comment_mark, isShowComment9)
                        .setGone(R.id.tv_history_answer, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_comment_mark)
                        .addOnClickListener(R.id.tv_history_answer);
                if (audioResBean != null) {
                    HorAudioPlayView audioPlayView = helper.getView(R.id.av_audio_play);
                    // The duration is multiplied by 1000 before reaching the player; e.g. a
                    // duration of 12 is passed as 12000.
                    audioPlayView.initData(audioResBean.getPathOrRealUrl(), audioResBean.getDuration() * 1000);
                    // A one-item list lets the comment screen open with the same entry point as
                    // picture answers, at index 0.
                    List<HomeWorkAnswerResBean> listRes = new ArrayList<>(1);
                    listRes.add(audioResBean);
                    audioPlayView.setOnClickListener(v -> {
                        HomeWorkResCommentActivity.Companion.openComment(mContext,listRes,0,quesItem.getComment());
                    });
                }
                break;
            case 7:
                helper.setGone(R.id.cl_function, homeWorkInfoBean.getRepulseNum() > 0)
                        .addOnClickListener(R.id.tv_history_answer);
                RecyclerView fillEvaRecyclerView = helper.getView(R.id.ques7RecyclerView);
                // Type 7 has no tag check: the adapter is built once and given the current bean
                // through setQuesBean on every later bind.
                if (fillEvaRecyclerView.getAdapter() == null) {
                    fillEvaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    HomeWorkQuestionItemFillEvaAdapt fillEvaAdapt = new HomeWorkQuestionItemFillEvaAdapt(
                            quesItem, subjectId);
                    fillEvaRecyclerView.setAdapter(fillEvaAdapt);
                } else {
                    ((HomeWorkQuestionItemFillEvaAdapt) fillEvaRecyclerView.getAdapter()).setQuesBean(
                            quesItem);
                }
                // Guarded so the vertical spacing is added once per view, not on each rebind.
                if (fillEvaRecyclerView.getItemDecorationCount() < 1) {
                    fillEvaRecyclerView.addItemDecoration(
                            new VerSpacesItemDecoration(
                                    ResKtxKt.dpOf(R.dimen.dp_10), 0));
                }

                HomeWorkQuestionItemFillEvaAdapt adapterFillEva = (HomeWorkQuestionItemFillEvaAdapt) fillEvaRecyclerView.getAdapter();
                // The child-click listener is set again on every bind, replacing the previous one,
                // so its lambda captures the question currently shown.
                adapterFillEva.setOnItemChildClickListener((adapterT, view, index) -> {
                    //小题内容
                    if (view.getId() == R.id.tv_answer || view.getId() == R.id.mWebView) {
                        // Only taps on the answer text or web view react. The helper is given both
                        // the answer and stuAnswer, and the answer list of its result is indexed
                        // by the tapped position, so that list needs an entry at that index.
                        FillEvaStuAnswerBean stuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(quesItem.getAnswer(), quesItem.getStuAnswer());
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemFillEvaClick(
                                    adapterFillEva, stuAnswerBean.getAnswer().get(index), quesItem.getSmallId(), index);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one of the two judgment options from the student's answer. "A" selects the true
     * option, "B" the false one, and anything else leaves both in the default style; select must
     * not be null.
     */
    private void setItemJudgmentSelect(
            LinearLayout ll_option_true,
            LinearLayout ll_option_false, TextView optiontrue,
            TextView optionfalse, String select) {
        optiontrue.setTextColor(
                mContext
                        .getResources()
                        .getColor(select.equals("A") ? R.color.text_white : R.color.color_text_blue_light));
        ll_option_true.setBackground(
                mContext
                        .getResources()
                        .getDrawable(
                                select.equals("A")
                                        ? R.drawable.item_judgment_view_homeworkquestion_shape_select
                                        : R.drawable.item_judgment_view_homeworkquestion_shape_def));
        optionfalse.setTextColor(
                mContext
                        .getResources()
                        .getColor(select.equals("B") ? R.color.text_white : R.color.color_text_blue_light));
        ll_option_false.setBackground(
                mContext
                        .getResources()
                        .getDrawable(
                                select.equals("B")
                                        ? R.drawable.item_judgment_view_homeworkquestion_shape_select
                                        : R.drawable.item_judgment_view_homeworkquestion_shape_def));
    }

    /**
     * True when the homework type code is "202", and false for a null info bean; this switches
     * headers into photo-answer mode.
     */
    private boolean isPhotoAnswer() {
        return homeWorkInfoBean != null && "202".equals(homeWorkInfoBean.getHwTypeCode());
    }
}
