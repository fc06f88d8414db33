/*
 * Binds a sectioned homework report list. Each header row shows a big question: its title, score
 * summary, grading state, comment and micro-lesson entries, and, for photo-graded questions, a
 * grid of submitted or corrected images. Each item row does the same for a small question and
 * fills a nested RecyclerView with image, audio or answer-card cells chosen by question type. Both
 * binders pick the answer list in the same order and reuse an existing nested adapter by replacing
 * its data. The nested list's tag holds the bean last bound to it, which lets a repeat bind of
 * that bean return early and lets click listeners read the current bean's comment. The global
 * work-level flag switches non-objective rows from score text to grading icons.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.utils.TypefaceHelper;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaComAnswerBean;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.homeworkreport.comment.HomeWorkResCommentActivity;
import com.brasavia.homework.homeworkreport.decoration.AnswerCardItemDecoration;
import com.brasavia.homework.homeworkreport.model.AnswerCardModel;
import com.brasavia.homework.homeworkreport.model.AnswerModel;
import com.brasavia.homework.homeworkreport.model.AnswerSectionItem;
import com.brasavia.lib_microlesson.model.MicroLessonModel;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SpanUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerAdapter extends BaseSectionQuickAdapter<AnswerSectionItem, BaseViewHolder> {
    /**
     * When true, a question with isRevise 1 and reviseState 0 shows getCorrectListWithAdd instead
     * of the corrected or raw answers.
     */
    private boolean needRevise;
    private List<MicroLessonModel> mLessonModels;
    /**
     * 非0时隐藏作答状态、得分以及微课和批注入口
     */
    private int number;
    /**
     * Read for getFirstType, where 3 switches labels to sort names, and for getHwTypeCode in
     * isPhotoAnswer; it is also passed to each image adapter.
     */
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * Receives taps on the add slot of an image list; when null, those taps do nothing.
     */
    private HomeWorkQuestionAdapterItemClick adapterItemClick;

    /**
     * The first layout is used for item rows and the second for section headers.
     */
    public AnswerAdapter(int number, HomeWorkInfoBean homeWorkInfoBean, List<AnswerSectionItem> data, boolean needRevise, HomeWorkQuestionAdapterItemClick adapterItemClick) {
        super(R.layout.item_answer_view, R.layout.item_answer_header, data);
        this.adapterItemClick = adapterItemClick;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.needRevise = needRevise;
        this.number = number;
    }

    /**
     * Binds a big-question header. The title, order label, image-list visibility and score text
     * are refreshed on every bind. The function bar, state label and image list are rebuilt only
     * when the image list's tag is not already this bean.
     */
    @Override
    protected void convertHead(final BaseViewHolder helper, AnswerSectionItem item) {
        HomeWorkBigQuesBean mHomeWorkBigQuesBean = item.t.mHomeWorkBigQuesBean;
        boolean isCorrected = mHomeWorkBigQuesBean.getCorrectState() == 1;

        // Any non-zero publish flag counts as published, which decides whether a score or a
        // placeholder is shown.
        boolean isPublish = item.t.mWorkInfo.getIsPublishAnswer() != 0;
        // setGone takes a visibility flag, where true shows the view, so photo-answer homework
        // hides the title.
        helper.setGone(R.id.tv_answer_title, !isPhotoAnswer());
        //设置头部标题
        TextView textView = helper.getView(R.id.tv_answer_title);

        String desc = item.t.mHomeWorkBigQuesBean.getTitle();
        desc += " ";

        String score = "";
        // With work levels on, no score text is appended. When number is positive only the full
        // score is shown; otherwise getStateText2 supplies the earned part, e.g. a total of 10
        // with 7.5 earned gives (满分:10分，得分:7.5分).
        if (!HomeWorkGlobalVar.isShowWorkLevel) {
            if (number > 0) {
                score = String.format("(满分:%s分)", item.t.mHomeWorkBigQuesBean.getTotalScore());
            } else {
                score = String.format("(满分:%s分，得分:%s分)",
                        item.t.mHomeWorkBigQuesBean.getTotalScore(),
                        getStateText2(isCorrected, isPublish, Integer.parseInt(mHomeWorkBigQuesBean.getTypeId()), item.t.mHomeWorkBigQuesBean.getStuScores()));
            }
        }
        SpanUtils.with(textView)
                .append(desc)
                .append(score)
                .setFontSize(ResKtxKt.dpOf(R.dimen.sp_13))
                .setForegroundColor(ResKtxKt.colorOf(R.color.text_black_9))
                .create();

        // The order label appears only for type 3 and 6 questions marked for correction. It uses
        // the merge name, or the sort name when the homework's first type is 3, and is hidden for
        // photo-answer homework.
        if ((mHomeWorkBigQuesBean.getTypeId().equals("3") || mHomeWorkBigQuesBean.getTypeId().equals("6")) && mHomeWorkBigQuesBean.getIsCorrect() == 1) {
            String order = mHomeWorkBigQuesBean.getMergeName();

            if (homeWorkInfoBean.getFirstType() == 3) {
                order = mHomeWorkBigQuesBean.getSortName();
            }

            helper.setGone(R.id.tv_orders, !isPhotoAnswer());
            helper.setText(R.id.tv_orders, order);
        } else {
            helper.setGone(R.id.tv_orders, false);
        }

        RecyclerView rl_image = helper.getView(R.id.rl_answer_title_image);
        // Visibility is set before the early return so it is still correct when the rest of the
        // bind is skipped.
        rl_image.setVisibility(mHomeWorkBigQuesBean.getIsCorrect() == 1 ? View.VISIBLE : View.GONE);
        //屏蔽可能发生的重复初始化
        if (rl_image.getTag() != null && rl_image.getTag() == mHomeWorkBigQuesBean) {
            // The tag is compared by reference, so only the same bean instance skips the rebuild;
            // a new bean with equal content goes through the full bind.
            return;
        }
        // Both labels start hidden; the code below shows only the ones that apply.
        helper.setGone(R.id.tv_answer_title_unanswered, false);
        helper.setGone(R.id.tv_answer_title_state, false);

        // The function bar needs a photo-graded question (isPhoto and isCorrect both 1), at least
        // one lesson or a non-empty comment, and number 0. Each entry inside it shows only when
        // its own data exists, and the lesson label carries the count, e.g. 学习微课(2) for two
        // lessons.
        boolean hasAudioVideo = mHomeWorkBigQuesBean.getIsPhoto() == 1 && mHomeWorkBigQuesBean.getIsCorrect() == 1;
        boolean hasLessons = !mHomeWorkBigQuesBean.getLessonModels().isEmpty();
        boolean hasComment = !TextUtils.isEmpty(mHomeWorkBigQuesBean.getComment());
        if (hasAudioVideo && (hasLessons || hasComment) && number == 0) {
            helper.setGone(R.id.cl_function, true);
            helper.setGone(R.id.tv_comment_mark, hasComment)
                    .setText(R.id.tv_micro_lesson, "学习微课(" + mHomeWorkBigQuesBean.getLessonModels().size() + ")")
                    .setGone(R.id.tv_micro_lesson, hasLessons)
                    .addOnClickListener(R.id.tv_comment_mark)
                    .addOnClickListener(R.id.tv_micro_lesson);
        } else {
            helper.setGone(R.id.cl_function, false);
        }

        // Only photo-graded questions get a state label and an image list; every other header
        // clears the nested adapter in the else branch.
        if (mHomeWorkBigQuesBean.getIsPhoto() == 1 && mHomeWorkBigQuesBean.getIsCorrect() == 1) {
            int typeId = Integer.parseInt(item.t.mHomeWorkBigQuesBean.getTypeId());
            Typeface font = TypefaceHelper.get("fonts/font.ttf");
            TextView tv = helper.getView(R.id.tv_answer_title_state);
            tv.setTypeface(font);
            LogUtils.iTag("convertHead", GsonUtil.jsonCreate(mHomeWorkBigQuesBean));
            if (!HomeWorkGlobalVar.isShowWorkLevel) {
                // The score label shows only when the homework is not a photo answer and number is
                // 0.
                helper.setGone(R.id.tv_answer_title_state, !isPhotoAnswer() && number == 0);
                helper.setText(R.id.tv_answer_title_state, getStateText(isCorrected, isPublish, typeId, item.t.mHomeWorkBigQuesBean.getStuScores()));
            } else if (!mHomeWorkBigQuesBean.isObjQues()) {
                tv.setVisibility(isPhotoAnswer() ? View.GONE : View.VISIBLE);
                tv.setText("");
                // Text and background are cleared first because the view is reused across headers
                // and only one of them is set below.
                tv.setBackgroundResource(0);
                if (mHomeWorkBigQuesBean.getCorrectState() == 0) {
                    tv.setText("待批改");
                } else if (mHomeWorkBigQuesBean.getStuScores() == 0) {
                    tv.setBackgroundResource(R.mipmap.report_pigai_cuo24);
                } else if (mHomeWorkBigQuesBean.getStuScores() == Float.parseFloat(mHomeWorkBigQuesBean.getTotalScore())) {
                    tv.setBackgroundResource(R.mipmap.report_pigai_dui24);
                } else {
                    tv.setBackgroundResource(R.mipmap.report_pigai_bandui24);
                }
            }


            List<HomeWorkAnswerResBean> answerRes = null;
            // The answer source is chosen in this order: the revise list with an add slot when a
            // revision is pending, then the corrected list when graded (falling back to the raw
            // answers if it is empty), and otherwise the raw answers.
            if (needRevise && mHomeWorkBigQuesBean.getIsRevise() == 1 && mHomeWorkBigQuesBean.getReviseState() == 0) {
                answerRes = mHomeWorkBigQuesBean.getCorrectListWithAdd();
            } else if (isCorrected) {
                if (mHomeWorkBigQuesBean.getCorrectList().isEmpty()) {
                    answerRes = mHomeWorkBigQuesBean.getAnswerResList();
                } else {
                    answerRes = mHomeWorkBigQuesBean.getCorrectList();
                }
            } else {
                answerRes = mHomeWorkBigQuesBean.getAnswerResList();
            }

            // Returning here skips setTag, so the next bind of this bean runs the full path again
            // instead of hitting the early return.
            if (answerRes == null || answerRes.isEmpty()) {
                helper.setGone(R.id.tv_answer_title_unanswered, true);
                helper.setVisible(R.id.rl_answer_title_image, false);
                return;
            } else {
                // An adapter is built once per header view. Later binds, including binds of other
                // beans into a recycled view, take the else branch and only swap the comment and
                // data.
                if (rl_image.getAdapter() == null) {
                    // Three columns on tablet-sized dimensions, two otherwise.
                    int columnNum = ToolUtils.isPadDimen() ? 3 : 2;
                    rl_image.setLayoutManager(new GridLayoutManager(mContext, columnNum));
                    int dp5 = ResKtxKt.dpOf(R.dimen.dp_5);
                    // Removing index 0 until none remain clears every earlier decoration, so
                    // spacing is not applied twice.
                    while (rl_image.getItemDecorationCount() > 0) {
                        rl_image.removeItemDecorationAt(0);
                    }
                    rl_image.addItemDecoration(new GridSpaceDecoration(dp5, dp5));
                    AnswerImageViewAdapt imageViewAdapt = new AnswerImageViewAdapt(answerRes, homeWorkInfoBean, true, mHomeWorkBigQuesBean.getComment(), adapterItemClick);
                    // The listener passes the adapter's current list, so later setNewData calls
                    // change what onItemImageClick receives.
                    List<HomeWorkAnswerResBean> resList = answerRes;
                    // Taps on the add slot go to adapterItemClick; taps on any other entry open
                    // the comment screen at that position.
                    imageViewAdapt.setOnItemClickListener((adapter, view, position) -> {
                        HomeWorkAnswerResBean bean = imageViewAdapt.getItem(position);
                        if (bean == null) {
                            return;
                        }
                        if (bean.isAddButton()) {
                            if (adapterItemClick != null) {
                                adapterItemClick.onItemImageClick(adapter, imageViewAdapt.getData(), position);
                            }
                        } else {
                            // The comment is read from the view's tag at click time. After the
                            // view is rebound to another bean, a tap uses that bean's comment, not
                            // the one present when the listener was made.
                            HomeWorkResCommentActivity.Companion.openComment(mContext, imageViewAdapt.getData(), position, ((HomeWorkBigQuesBean) rl_image.getTag()).getComment());
                        }

                    });
                    rl_image.setAdapter(imageViewAdapt);
                } else {
                    AnswerImageViewAdapt adapter = (AnswerImageViewAdapt) rl_image.getAdapter();
                    adapter.updateComment(mHomeWorkBigQuesBean.getComment());
                    adapter.setNewData(answerRes);
                }
            }
        } else {
            rl_image.setAdapter(null);
        }
        // Set last, so the early-return check matches only after a bind that reached this point.
        rl_image.setTag(mHomeWorkBigQuesBean);
    }

    /**
     * Binds a small-question row. The order label and the score or grading state are set every
     * time. Unless the nested list's tag already holds this bean, it then sets the lesson and
     * comment entries and a nested list chosen by type: an image grid for 3 and 6, an audio list
     * for 4, and answer cards for the rest.
     */
    @Override
    protected void convert(final BaseViewHolder helper, AnswerSectionItem item) {
        HomeWorkSmallQuesBean mHomeWorkSmallQuesBean = item.t.mHomeWorkSmallQuesBean;
        // The type id must be numeric; a non-numeric value makes this bind throw
        // NumberFormatException.
        int typeId = Integer.parseInt(mHomeWorkSmallQuesBean.getTypeId());
        boolean isCorrected = mHomeWorkSmallQuesBean.getCorrectState() == 1;
        boolean isPublish = item.t.mWorkInfo.getIsPublishAnswer() != 0;
        //设置作业题序
        String s = mHomeWorkSmallQuesBean.getTitle();
        if (homeWorkInfoBean.getFirstType() == 3) {
            s = mHomeWorkSmallQuesBean.getSortName();
        }
        // The divider shows on every row except the one at the adapter's last position.
        helper.setText(R.id.tv_order, s)
                .setGone(R.id.view_line, helper.getAdapterPosition() != getItemCount() - 1);
        Typeface font = TypefaceHelper.get("fonts/font.ttf");
        TextView textView = helper.getView(R.id.tv_source);
        // When work levels are off, setGone below overrides this visibility.
        textView.setVisibility(isPhotoAnswer() ? View.GONE : View.VISIBLE);
        textView.setTypeface(font);
        if (!HomeWorkGlobalVar.isShowWorkLevel) {
            helper.setText(R.id.tv_source, getStateText(isCorrected, isPublish, typeId, mHomeWorkSmallQuesBean.getStuScores()));
            // Type 7 rows, rows with a non-zero number and photo-answer homework hide the score
            // label.
            helper.setGone(R.id.tv_source, typeId != 7 && number == 0 && !isPhotoAnswer());
        } else if (!mHomeWorkSmallQuesBean.isObjQues()) {
            if (mHomeWorkSmallQuesBean.getCorrectState() == 0) {
                textView.setBackgroundResource(0);
                textView.setText("待批阅");
            } else {
                textView.setText("");
                if (mHomeWorkSmallQuesBean.getStuScores() == 0) {
                    textView.setBackgroundResource(R.mipmap.report_pigai_cuo24);
                } else if (mHomeWorkSmallQuesBean.getStuScores() == mHomeWorkSmallQuesBean.getScore()) {
                    textView.setBackgroundResource(R.mipmap.report_pigai_dui24);
                } else {
                    textView.setBackgroundResource(R.mipmap.report_pigai_bandui24);
                }
            }
        }


        RecyclerView rl_body = helper.getView(R.id.rl_answer_body);
        //屏蔽可能发生的重复初始化
        if (rl_body.getTag() == mHomeWorkSmallQuesBean) {
            return;
        }
        // Unlike the header, the tag is set before the body is filled, so a question with no
        // answers also counts as bound and a repeat bind of it returns early.
        rl_body.setTag(mHomeWorkSmallQuesBean);
        // Resets to the answered state; the empty-list branches below switch these back.
        helper.setVisible(R.id.tv_answer_unanswered, false).setVisible(R.id.rl_answer_body, true);

        // Objective questions with number 0 get only the micro-lesson link, e.g. 共3个微课，点击学习 >> for
        // three lessons. Every other case uses the function bar, which is shown when number is 0
        // and there is a lesson or a comment.
        if (mHomeWorkSmallQuesBean.isObjQues() && number == 0) {
            //客观题挂载微课
            if (!mHomeWorkSmallQuesBean.getLessonModels().isEmpty()) {
                helper.setGone(R.id.stv_micro_lesson, true);
                String lessonCount = String.format("共%s个微课，点击学习 >>", mHomeWorkSmallQuesBean.getLessonModels().size());
                helper.setText(R.id.stv_micro_lesson, lessonCount);
                helper.addOnClickListener(R.id.stv_micro_lesson);
            } else {
                helper.setGone(R.id.stv_micro_lesson, false);
            }
        } else {
            boolean hasLessons = !mHomeWorkSmallQuesBean.getLessonModels().isEmpty();
            boolean hasComment = !TextUtils.isEmpty(mHomeWorkSmallQuesBean.getComment());
            if ((hasLessons || hasComment) && number == 0) {
                helper.setGone(R.id.cl_function, true);
                helper.setGone(R.id.tv_comment_mark, hasComment)
                        .setGone(R.id.tv_micro_lesson, hasLessons)
                        .setText(R.id.tv_micro_lesson, "学习微课(" + mHomeWorkSmallQuesBean.getLessonModels().size() + ")")
                        .addOnClickListener(R.id.tv_comment_mark)
                        .addOnClickListener(R.id.tv_micro_lesson);
            } else {
                helper.setGone(R.id.cl_function, false);
            }
        }

        for (int i = 0; i < rl_body.getItemDecorationCount(); i++) {
            rl_body.removeItemDecorationAt(i);
        }

        // Type 3 and 6 answers are images and use the same list selection and click handling as
        // the header image grid.
        if (typeId == 3 || typeId == 6) {
            // Questions not marked for correction get no nested adapter.
            if (mHomeWorkSmallQuesBean.getIsCorrect() == 1) {
                List<HomeWorkAnswerResBean> answerRes = null;
                if (needRevise && mHomeWorkSmallQuesBean.getIsRevise() == 1 && mHomeWorkSmallQuesBean.getReviseState() == 0) {
                    answerRes = mHomeWorkSmallQuesBean.getCorrectListWithAdd();
                } else if (isCorrected) {
                    answerRes = mHomeWorkSmallQuesBean.getCorrectList();
                    if (answerRes == null || answerRes.isEmpty()) {
                        answerRes = mHomeWorkSmallQuesBean.getAnswerResList();
                    }
                } else {
                    answerRes = mHomeWorkSmallQuesBean.getAnswerResList();
                }

                if (answerRes == null || answerRes.isEmpty()) {
                    helper.setVisible(R.id.tv_answer_unanswered, true).setVisible(R.id.rl_answer_body, false);
                } else {
                    // A reused image adapter only has its comment and data replaced; a new one
                    // also gets a grid of 3 or 2 columns.
                    if (rl_body.getAdapter() instanceof AnswerImageViewAdapt) {
                        AnswerImageViewAdapt adapter = (AnswerImageViewAdapt) rl_body.getAdapter();
                        adapter.updateComment(mHomeWorkSmallQuesBean.getComment());
                        adapter.setNewData(answerRes);
                        int dp5 = ResKtxKt.dpOf(R.dimen.dp_5);
                        rl_body.addItemDecoration(new GridSpaceDecoration(dp5, dp5));
                    } else {
                        int columnNum = ToolUtils.isPadDimen() ? 3 : 2;
                        rl_body.setLayoutManager(new GridLayoutManager(mContext, columnNum));
                        int dp5 = ResKtxKt.dpOf(R.dimen.dp_5);
                        rl_body.addItemDecoration(new GridSpaceDecoration(dp5, dp5));
                        AnswerImageViewAdapt imageViewAdapt = new AnswerImageViewAdapt(answerRes, homeWorkInfoBean, true, mHomeWorkSmallQuesBean.getComment(), adapterItemClick);
                        List<HomeWorkAnswerResBean> resList = answerRes;
                        imageViewAdapt.setOnItemClickListener((adapter, view, position) -> {
                            HomeWorkAnswerResBean bean = imageViewAdapt.getItem(position);
                            if (bean == null) {
                                return;
                            }
                            if (bean.isAddButton()) {
                                if (adapterItemClick != null) {
                                    adapterItemClick.onItemImageClick(adapter, imageViewAdapt.getData(), position);
                                }
                            }else {
                                // As in the header, the comment comes from the tag at click time.
                                HomeWorkResCommentActivity.Companion.openComment(mContext, imageViewAdapt.getData(), position, ((HomeWorkSmallQuesBean) rl_body.getTag()).getComment());
                            }
                        });

                        rl_body.setAdapter(imageViewAdapt);
                    }

                }
            } else {
                rl_body.setAdapter(null);
            }
        } else if (typeId == 4) {
            // Type 4 answers are audio entries shown in a vertical list.
            List<HomeWorkAnswerResBean> answerRes = null;
            if (needRevise && mHomeWorkSmallQuesBean.getIsRevise() == 1 && mHomeWorkSmallQuesBean.getReviseState() == 0) {
                answerRes = mHomeWorkSmallQuesBean.getCorrectListWithAdd();
                // In the revise case, if any real entry (not the add slot) has no resource id, the
                // plain corrected list is shown instead of the list with the add slot.
                boolean isNew = false;
                for (HomeWorkAnswerResBean item2 : answerRes) {
                    if (!item2.isAddButton() && TextUtils.isEmpty(item2.getResId())) {
                        isNew = true;
                        break;
                    }
                }
                if (isNew) {
                    answerRes = mHomeWorkSmallQuesBean.getCorrectList();
                }
            } else if (isCorrected) {
                answerRes = mHomeWorkSmallQuesBean.getCorrectList();
                if (answerRes == null || answerRes.isEmpty()) {
                    answerRes = mHomeWorkSmallQuesBean.getAnswerResList();
                }
            } else {
                answerRes = mHomeWorkSmallQuesBean.getAnswerResList();
            }

            if (answerRes == null || answerRes.isEmpty()) {
                helper.setVisible(R.id.tv_answer_unanswered, true).setVisible(R.id.rl_answer_body, false);
            } else {
                // An audio list adapter and its decoration are created only when the current
                // adapter is not already an audio adapter. Otherwise its data is replaced and its
                // decoration added again.
                if (!(rl_body.getAdapter() instanceof AnswerAudioViewAdapter)) {
                    rl_body.setLayoutManager(new LinearLayoutManager(mContext));
                    AnswerAudioViewAdapter adapter = new AnswerAudioViewAdapter(answerRes, mHomeWorkSmallQuesBean.getComment());
                    // Only taps on the play control open the comment screen; this listener ignores
                    // other child views.
                    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                        if (view.getId() == R.id.av_audio_play) {
                            HomeWorkResCommentActivity.Companion.openComment(mContext, adapter.getData(), position, ((HomeWorkSmallQuesBean) rl_body.getTag()).getComment());
                        }
                    });
                    int dp10 = ResKtxKt.dpOf(R.dimen.dp_10);
                    rl_body.addItemDecoration(new AnswerCardItemDecoration(dp10, 1));
                    rl_body.setAdapter(adapter);
                } else {
                    ((AnswerAudioViewAdapter) rl_body.getAdapter()).setNewData(answerRes);
                    int dp10 = ResKtxKt.dpOf(R.dimen.dp_10);
                    rl_body.addItemDecoration(new AnswerCardItemDecoration(dp10, 1));
                }
            }
        } else {
            // The remaining types build answer cards, with five columns on tablet-sized dimensions
            // and four otherwise; some types override the span count below.
            int columnNum = ToolUtils.isPadDimen() ? 5 : 4;
            List<AnswerCardModel> cardModels = new ArrayList<>();
            GridLayoutManager layoutParams = new GridLayoutManager(mContext, columnNum);
            AnswerCardItemDecoration itemDecoration = null;
            switch (typeId) {
                case 1:
                case 8:
                    // One card per option, lettered from A, so an option count of 4 yields A, B, C
                    // and D. Each card gets the key and the student's answer.
                    for (int i = 0; i < mHomeWorkSmallQuesBean.getOptionCount(); i++) {
                        cardModels.add(new AnswerCardModel(typeId, item.t.mWorkInfo, getENByNumber(i), mHomeWorkSmallQuesBean.getAnswer(), mHomeWorkSmallQuesBean.getStuAnswer()));
                    }
                    layoutParams.setSpanCount(columnNum);
                    itemDecoration = new AnswerCardItemDecoration(ResKtxKt.dpOf(R.dimen.dp_15), columnNum);
                    break;
                // Type 2 always has exactly two cards, A and B, each carrying the question's
                // option type, in two columns with no added decoration.
                case 2:
                    AnswerCardModel answerCardModel01 = new AnswerCardModel(typeId, item.t.mWorkInfo, "A", mHomeWorkSmallQuesBean.getAnswer(), mHomeWorkSmallQuesBean.getStuAnswer());
                    answerCardModel01.optionType = item.t.mHomeWorkSmallQuesBean.getOptionType();
                    cardModels.add(answerCardModel01);
                    AnswerCardModel answerCardModel02 = new AnswerCardModel(typeId, item.t.mWorkInfo, "B", mHomeWorkSmallQuesBean.getAnswer(), mHomeWorkSmallQuesBean.getStuAnswer());
                    answerCardModel02.optionType = item.t.mHomeWorkSmallQuesBean.getOptionType();
                    cardModels.add(answerCardModel02);
                    layoutParams.setSpanCount(2);
                    break;
                case 7:
                    // Type 7 splits the key and the student answer into FillEvaComAnswerBean
                    // entries. Each entry is stored as JSON in the option field, with both answer
                    // fields empty, one per row.
                    FillEvaComAnswerBean evaComAnswerBean = new FillEvaComAnswerBean(mHomeWorkSmallQuesBean.getAnswer(), mHomeWorkSmallQuesBean.getStuAnswer());
                    List<FillEvaComAnswerBean.ComAnswerBean> comAnswerBeanList = evaComAnswerBean.getComAnswerBeanList();
                    for (FillEvaComAnswerBean.ComAnswerBean comAnswerBean : comAnswerBeanList) {
                        cardModels.add(new AnswerCardModel(typeId, item.t.mWorkInfo, GsonUtil.jsonCreate(comAnswerBean), "", ""));
                    }
                    layoutParams.setSpanCount(1);
                    itemDecoration = new AnswerCardItemDecoration(ResKtxKt.dpOf(R.dimen.dp_15), columnNum);
                    break;
            }
            // Any other type reaches here with no cards and the default column count.
            rl_body.setLayoutManager(layoutParams);
            if (itemDecoration != null) {
                rl_body.addItemDecoration(itemDecoration);
            }
            // An existing card adapter keeps the number it was built with and only receives the
            // new list.
            if (!(rl_body.getAdapter() instanceof AnswerCardAdapter)) {
                rl_body.setAdapter(new AnswerCardAdapter(cardModels, number));
            } else {
                ((AnswerCardAdapter) rl_body.getAdapter()).setNewData(cardModels);
            }
        }
    }

    /**
     * Types 1, 2, 7 and 8 show a score even when isCorrected is false; other types show 待批改 until
     * corrected. A published score gets one decimal, rounded half-up, with a trailing .0 dropped,
     * so 7.25 becomes 7.3分 and 8.0 becomes 8分. An unpublished score shows 待公布.
     */
    private String getStateText(boolean isCorrected, boolean isPublish, int typeId, float score) {
        if (isCorrected || typeId == 8 || typeId == 1 || typeId == 2 || typeId == 7) {
            if (isPublish) {
                // US symbols keep the decimal separator a dot, which the .0 removal relies on.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                return decimalFormat.format(score).replace(".0", "") + "分";
            } else {
                return "待公布";
            }
        } else {
            return "待批改";
        }
    }

    /**
     * Returns only the number, because the header template adds 分 itself. The gate is the same as
     * in getStateText, but both pending cases, unpublished or uncorrected, give --; e.g. 6.0 gives
     * 6 and 6.5 gives 6.5.
     */
    private String getStateText2(boolean isCorrected, boolean isPublish, int typeId, float score) {
        if (isCorrected || typeId == 8 || typeId == 1 || typeId == 2 || typeId == 7) {
            if (isPublish) {
                // %.1f with the China locale uses a dot separator, so the .0 removal works here
                // too.
                return String.format(Locale.CHINA, "%.1f", score).replace(".0", "");
            } else {
                return "--";
            }
        } else {
            return "--";
        }
    }

    /**
     * Maps 0 to A, 1 to B and so on by adding the character code of A.
     */
    private static String getENByNumber(int num) {
        return String.valueOf((char) (num + 65));
    }

    /**
     * True only when the homework type code is exactly 202; calling equals on the literal gives
     * false for a null code.
     */
    private boolean isPhotoAnswer() {
        return "202".equals(homeWorkInfoBean.getHwTypeCode());
    }
}
