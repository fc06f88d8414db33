/*
 * Binds each HomeWorkListBean to an item_homworklist row: convert fills the title, subject, type
 * and time fields, then resets the reused status views and picks one status display from the
 * submit, expiry, correction and publish flags. Where an action label is needed, convert calls
 * setSubmitBtnView, which picks the label and colour from submitState. Only the failed-submit
 * state gets a click handler, which reloads the stored homework model and either warns about
 * unanswered questions or restarts submission. Three private predicates on hwTypeCode pick out
 * special types that skip parts of this logic.
 */
package com.brasavia.homework.stuhomeworklist.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.stuhomeworklist.helper.SubjectNameHelper;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StuHomeWorkRecyclerViewAdapter extends BaseQuickAdapter<HomeWorkListBean, BaseViewHolder> {
    private Context context;

    public StuHomeWorkRecyclerViewAdapter(Context context, List<HomeWorkListBean> data) {
        super(R.layout.item_homworklist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeWorkListBean item) {
        // The date header is shown only when the bean flags it, but its text is still set on every
        // bind so the visibility alone decides what appears.
        if (item.isShowCreateTime()) {
            helper.getView(R.id.dataTitle).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.dataTitle).setVisibility(View.GONE);
        }

        helper.setText(R.id.dataTitle, item.getSendTimeString());

        helper.setText(R.id.title_txt, item.getWorkTitle());

        // The subject label only shows bank names longer than one character; otherwise it is cleared.
        if (!TextUtils.isEmpty(item.getBankName()) && item.getBankName().length() > 1) {
            helper.setText(R.id.subject_txt, SubjectNameHelper.getSimpleName(item.getBankName()));
        } else {
            helper.setText(R.id.subject_txt, "");
        }

        //1：传统作业（题库作业）2：纸质作业（答题卡作业）
        helper.setText(R.id.subject_txt2, item.getHwType() == 1 ? "题库" : "答题卡");

        //已提交&&非过期&&有批改类型(1:互批，其余:自批) 成立时，显示
        helper.setGone(R.id.stv_correct_type, item.getIsSubmit() == 1 && (item.getCorrectType() != 0) && (item.getIsExpire() == 0))
                .setText(R.id.stv_correct_type, item.getCorrectType() == 1 ? "互批" : "自批")
                .addOnClickListener(R.id.stv_correct_type);

        // BaseViewHolder.setGone shows the view when passed true and hides it with GONE otherwise,
        // so the start-time row appears only for firstType 1.
        helper.setText(R.id.start_time_txt, item.getStartTimeString())
                .setGone(R.id.ll_start_time, item.getFirstType() == 1);

        helper.setText(R.id.stop_time_txt, item.getEndTimeString());

        helper.setText(R.id.answer_time_txt, item.getAnwserTimeString())
                .setVisible(R.id.ll_answer_publish, !isUploadWrong(item) && !isEnglishWord(item));

        ImageView iv_waitcorrect = (ImageView) helper.getView(R.id.iv_waitcorrect);
        TextView stateText = (TextView) helper.getView(R.id.stateText);
        TextView tv_score = (TextView) helper.getView(R.id.tv_score);
        TextView tv_autosubmit = (TextView) helper.getView(R.id.tv_autosubmit);
        RelativeLayout rl_score = (RelativeLayout) helper.getView(R.id.rl_score);
        // Holders are reused, so the click handler, clickable flag, badge image and score block
        // are cleared on every bind. Without this a row could keep another row's retry handler or
        // score.
        stateText.setOnClickListener(null);
        stateText.setClickable(false);
        iv_waitcorrect.setVisibility(View.GONE);
        rl_score.setVisibility(View.GONE);

        // The remaining-time text is shown only for unexpired items with non-empty text; expired
        // items always hide it.
        String remaining = HomeWorkTimeHelper.getInstance().getRemainingTime(item);
        if (item.getIsExpire() == 0) {
            //未过期
            tv_autosubmit.setText(remaining);
            tv_autosubmit.setVisibility(TextUtils.isEmpty(remaining) ? View.GONE : View.VISIBLE);
        } else {
            tv_autosubmit.setVisibility(View.GONE);
        }

        // The submitted branches run in priority order: upload-wrong, photo answer, corrected,
        // then waiting for correction. Each early return stops a later branch from overwriting the
        // status views.
        if (item.getIsSubmit() == 1) {
            //已经提交的
            if (isUploadWrong(item)) {
                //上传错题 不显示标记
                stateText.setVisibility(View.GONE);
                // Upload-wrong items show a placeholder score instead of a real one, whatever
                // their correction state.
                rl_score.setVisibility(View.VISIBLE);
                tv_score.setText("--");
                return;
            }

            if (isPhotoAnswer(item)) {
                stateText.setVisibility(View.GONE);
                if (item.getIsPublishAnswer() == 1) {
                    //可看结果
                    rl_score.setVisibility(View.VISIBLE);
                    tv_score.setText("--");
                } else {                                          //图片答案  未公布
                    iv_waitcorrect.setVisibility(View.VISIBLE);
                    iv_waitcorrect.setImageResource(R.mipmap.icon_daigongbu);
                }
                return;
            }

            // Either correctState 2 or objOrSub 1 takes the corrected path; any other combination
            // falls through to the waiting-for-correction badge.
            if (item.getCorrectState() == 2 || item.getObjOrSub() == 1) {
                //已批改 批改完成
                //待订正时优先显示订正状态
                if (item.getIsRevise() == 1 && item.getReviseState() == 0) {
                    // setSubmitBtnView still switches on submitState, so a corrected item awaiting
                    // revision shows whatever label its submit state maps to.
                    setSubmitBtnView(item, stateText);
                    return;
                }
                stateText.setVisibility(View.GONE);
                if (item.getIsPublishAnswer() == 1) {
                    //已批改
                    if ("2".equals(item.getReportConfigState())) {
                        tv_score.setText(item.getTotalLevel());
                    } else {
                        tv_score.setText(Html.fromHtml(item.getTotalScore() + "<small><small>" + "分" + "</small></small>"));
                    }
                    rl_score.setVisibility(View.VISIBLE);
                } else {
                    //未公布
                    iv_waitcorrect.setVisibility(View.VISIBLE);
                    iv_waitcorrect.setImageResource(R.mipmap.icon_daigongbu);
                }
            } else {
                //待批改
                stateText.setVisibility(View.GONE);
                iv_waitcorrect.setVisibility(View.VISIBLE);
                iv_waitcorrect.setImageResource(R.mipmap.icon_daipigai);
            }
        } else {
            //未提交
            if (item.getIsExpire() == 1) {
                //过期不能提交
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已过期");
                stateText.setBackgroundResource(R.drawable.status_grey_shape);
                stateText.setTextColor(context.getResources().getColor(R.color.text_white));
            } else {
                setSubmitBtnView(item, stateText);
            }
        }
    }

    /**
     * Sets stateText from submitState: 0 is an action label, 1 is in progress, 2 is done and 3 is
     * failed. submitType 1 selects the save wording instead of the submit wording in cases 1 to 3.
     */
    void setSubmitBtnView(final HomeWorkListBean item, TextView stateText) {
        switch (item.getSubmitState()) {
            case 0:
                // In case 0 the revise flag wins over the redo flag, and the redo flag wins over
                // the deadline-based labels.
                if (item.getIsRevise() == 1) {
                    //待订正
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("待订正");
                    stateText.setBackgroundResource(R.drawable.status_red_shape);
                    stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                } else if (item.getIsRepulse() == 1) {
                    //打回重做
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("打回重做");
                    stateText.setBackgroundResource(R.drawable.status_orange_shape);
                    stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                } else {
                    stateText.setVisibility(View.VISIBLE);
                    // A positive remainingTime means still open. firstType picks the label: 1 and
                    // 3 have their own labels, and any other value gets the homework label.
                    if (item.getRemainingTime() > 0) {
                        //没过期
                        if (item.getFirstType() == 1) {
                            stateText.setText("去考试");
                        } else if (item.getFirstType() == 3) {
                            stateText.setText("待扫描");
                        } else {
                            stateText.setText("做作业");
                        }
                        stateText.setBackgroundResource(R.drawable.status_blue_shape);
                        stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                    } else {
                        // Past the deadline, isAutoSubmit 1 gives the grey closed label; otherwise
                        // a late label in orange, with firstType 3 keeping its scan label.
                        if (item.getIsAutoSubmit() == 1) {
                            //逾期不能提交
                            stateText.setText("已截止");
                            stateText.setBackgroundResource(R.drawable.status_grey_shape);
                            stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                        } else {
                            if (item.getFirstType() == 3) {
                                stateText.setText("待扫描");
                            } else {
                                stateText.setText("补做");
                            }
                            //如果过期也扫描
                            stateText.setBackgroundResource(R.drawable.status_orange_shape);
                            stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                        }
                    }
                }
                break;
            case 1:
                // Cases 1 and 2 attach no handler, so the label stays non-clickable from the reset
                // in convert.
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(item.getSubmitType() == 1 ? "正在保存..." : "正在提交...");
                stateText.setBackgroundResource(R.drawable.status_orange_shape);
                stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                break;
            case 2:
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(item.getSubmitType() == 1 ? "保存成功" : "提交成功");
                stateText.setBackgroundResource(R.drawable.status_orange_shape);
                stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                break;
            case 3:
                //提交失败
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(item.getSubmitType() == 1 ? "重新保存" : "重新提交");
                stateText.setBackgroundResource(R.drawable.status_orange_shape);
                stateText.setTextColor(context.getResources().getColor(R.color.text_white));
                // Only the failed state becomes clickable; the handler is rebuilt on each bind
                // with the current item.
                stateText.setClickable(true);
                stateText.setOnClickListener(view -> {
                    // For firstType 3 a retry is refused with a toast until the paper copy is
                    // scanned.
                    if (item.getFirstType() == 3) {
                        ToastUtil.showToast("请先扫描纸质作业！");
                        return;
                    }

                    // The answers are reloaded from preferences by shwId; a missing model or
                    // question list leaves nothing to resubmit, so a toast is shown instead.
                    HomeWorkDetailModel homeWorkModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(item.getShwId());
                    if (homeWorkModel == null || homeWorkModel.getBigQuesList() == null) {
                        ToastUtil.showToast("没有作业数据");
                        return;
                    }

                    HomeWorkSubmitInfo submitInfo = SubmitHomeWorkHelper.getAnswerState(homeWorkModel);
                    // If questions are unanswered and the model is not flagged autoSubmit, a
                    // dialog reports the count. For example, 3 unanswered shows the count 3. Both
                    // button callbacks only return null, so the dialog starts no submission.
                    if (submitInfo.unDoNum > 0 && !homeWorkModel.autoSubmit) {
                        CommonDialog.javaShowAll(context, submitInfo.unDoNum + "题" + " 尚未作答，请全部作答后再提交", "", "继续作答", "取消", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        });

                    } else {
                        // Otherwise submission restarts with the application context from
                        // Utils.getApp() and the item's shwId.
                        SubmitHomeWorkHelper.startSubmit(Utils.getApp(), item.getShwId(), item, true);
                    }
                });
                break;
        }
    }

    /**
     * Each predicate compares hwTypeCode with a fixed code by calling equals on the literal, so a
     * null code gives false instead of throwing.
     */
    private boolean isUploadWrong(HomeWorkListBean item) {
        return "203".equals(item.getHwTypeCode());
    }

    private boolean isEnglishWord(HomeWorkListBean item) {
        return "114".equals(item.getHwTypeCode());
    }

    private boolean isPhotoAnswer(HomeWorkListBean item) {
        return "202".equals(item.getHwTypeCode());
    }
}
