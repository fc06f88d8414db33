/*
 * Shows a floating in-class feedback popup for one ClassCommentModel and closes it by itself two
 * seconds after the latest model arrives. setClassCommentModel picks one of two layouts. When the
 * model has no student name, it is a per-student-ID comment, shown only if the signed-in user's ID
 * is in the model's list. Otherwise it fills the star-board layout with avatar, type icon and
 * score. Views are bound in onCreate, which the dialog runs on its first show(), so show() must
 * come before setClassCommentModel or the model is ignored. One Timer per dialog holds the pending
 * dismiss task.
 */
package com.brasavia.classroom.interaction.view.question;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brasavia.classroom.common.clsconnect.bean.ClassCommentModel;
import com.brasavia.common.R;
import com.brasavia.common.user.stuuser.UserInfoHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  课堂评价鼓励展示浮窗
 *
 */
public class ClassCommentDialog extends Dialog {
    /**
     * Context given at construction; used for Glide loads and to read colour resources.
     */
    private Context mContext;

    //星星榜相关的view
    private RelativeLayout rl_good_view;
    private ImageView iv_avatar;
    private TextView tv_student_name;
    private TextView tv_type_name;
    private TextView tv_score;
    private ImageView iv_type;
    private TextView tv_type_score;

    //按学生ID点评相关的view
    private RelativeLayout rl_comment_view;
    private ImageView iv_type_comment;
    private TextView tv_type_score_comment;
    private TextView tv_student_num;
    private TextView tv_type_comment;

    public ClassCommentDialog(Context context) {
        super(context, R.style.DialogMircoTheme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brasavia.classroom.lib.R.layout.dialog_class_comment);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rl_good_view = findViewById(com.brasavia.classroom.lib.R.id.rl_good_view);
        rl_comment_view = findViewById(com.brasavia.classroom.lib.R.id.rl_comment_view);

        //星星榜
        iv_avatar = findViewById(com.brasavia.classroom.lib.R.id.iv_avatar);
        tv_student_name = findViewById(com.brasavia.classroom.lib.R.id.tv_student_name);
        tv_type_name = findViewById(com.brasavia.classroom.lib.R.id.tv_type_name);
        tv_score = findViewById(com.brasavia.classroom.lib.R.id.tv_score);
        iv_type = findViewById(com.brasavia.classroom.lib.R.id.iv_type);
        tv_type_score = findViewById(com.brasavia.classroom.lib.R.id.tv_type_score);

        //按学生ID点评
        iv_type_comment = findViewById(com.brasavia.classroom.lib.R.id.iv_type_comment);
        tv_type_score_comment = findViewById(com.brasavia.classroom.lib.R.id.tv_type_score_comment);
        tv_student_num = findViewById(com.brasavia.classroom.lib.R.id.tv_student_num);
        tv_type_comment = findViewById(com.brasavia.classroom.lib.R.id.tv_type_comment);
    }

    private Timer timer = new Timer();

    /**
     * The auto-dismiss task of the model shown last, cancelled when a newer model is set.
     */
    private TimerTask dismissTask;

    /**
     * Chooses the layout from whether the model has a student name, fills it, then restarts the
     * two-second auto-dismiss.
     */
    public void setClassCommentModel(ClassCommentModel classCommentModel) {
        if (classCommentModel == null) {
            return;
        }
        // iv_avatar stays null until initView runs in onCreate, so a model set before the first
        // show() is dropped rather than written into unbound views.
        if (iv_avatar == null) {
            return;
        }
        if (TextUtils.isEmpty(classCommentModel.getStuname())) {
            //没有学生名时按学生ID判断是否点评了当前学生
            List<String> stuids = classCommentModel.getStuids();
            boolean isChoose = false;
            // Without signed-in user info there is no ID to match, so the call stops without
            // changing the views or the timer.
            if (UserInfoHelper.getUserInfoBean(getContext()) == null) {
                return;
            }
            String id = UserInfoHelper.getUserInfoBean(getContext()).getId();
            // Checks every listed ID against the user's ID; an empty user ID never matches, so
            // that user goes to the dismiss branch.
            for (String stuid : stuids) {
                if (!TextUtils.isEmpty(id)) {
                    if (TextUtils.equals(stuid, id)) {
                        isChoose = true;
                    }
                }
            }
            // When the comment is not for this user the dialog closes at once and no dismiss task
            // is scheduled.
            if (!isChoose) {
                dismiss();
                return;
            }
            rl_comment_view.setVisibility(View.VISIBLE);
            rl_good_view.setVisibility(View.GONE);
            setCommentView(classCommentModel);
        } else {
            rl_comment_view.setVisibility(View.GONE);
            rl_good_view.setVisibility(View.VISIBLE);
            setGoodBarView(classCommentModel);
        }
        //2s后自动消失
        if (dismissTask != null) {
            dismissTask.cancel();
        }
        timer.purge();
        timer.schedule(dismissTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread; the isShowing check skips dismissing a
                // dialog that is already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 2 * 1000);
    }


    /**
     * 设置按学生ID点评鼓励的视图
     *
     * @param classCommentModel 课堂鼓励参数
     */
    private void setCommentView(ClassCommentModel classCommentModel) {
        // A score string containing "+" (e.g. "+1") selects the praise icon and red text; anything
        // else (e.g. "-1") selects the improve icon, blue text and the selected state on the
        // container.
        boolean isShowRed = classCommentModel.getScore().contains("+");
        Glide.with(mContext).load(isShowRed ? com.brasavia.classroom.lib.R.mipmap.evaluation_praise_icon : com.brasavia.classroom.lib.R.mipmap.evaluation_improve_icon).into(iv_type_comment);
        tv_type_score_comment.setText(classCommentModel.getScore());
        tv_type_score_comment.setTextColor(mContext.getResources().getColor(isShowRed ? com.brasavia.classroom.lib.R.color.comment_red : com.brasavia.classroom.lib.R.color.comment_blue));
        rl_comment_view.setSelected(!isShowRed);
        // The typeid value is inserted into the text as the student count; an empty typeid hides
        // that line.
        if (TextUtils.isEmpty(classCommentModel.getTypeid())) {
            tv_student_num.setVisibility(View.GONE);
        } else {
            tv_student_num.setVisibility(View.VISIBLE);
            String color = isShowRed ? "#0199FF" : "#FF5762";
            tv_student_num.setText(Html.fromHtml("本次有<font color=\"" + color + "\">" + classCommentModel.getTypeid() + "</font>名学生"));
        }
        tv_type_comment.setText(classCommentModel.getTypename());
    }


    /**
     * 设置星星榜的视图
     *
     * @param classCommentModel 课堂鼓励数据参数
     */
    private void setGoodBarView(ClassCommentModel classCommentModel) {
        // The default flag shows the local star_1 image in place of the student's avatar URL,
        // which is otherwise loaded with a circular crop.
        if (classCommentModel.isIsshowdefault()) {
            Glide.with(mContext)
                    .load(com.brasavia.classroom.lib.R.drawable.star_1)
                    .into(iv_avatar);
        } else {
            Glide.with(mContext)
                    .load(classCommentModel.getStuavatar())
                    .apply(new RequestOptions().circleCrop())
                    .into(iv_avatar);
        }

        // Zero means no local icon: a null typeid, or one not listed in the switch, leaves it 0,
        // and the icon is then loaded from the model's typeimage.
        int typeImgId = 0;
        if (classCommentModel.getTypeid() != null) {
            // Each known typeid maps to the mipmap resource of the same name.
            switch (classCommentModel.getTypeid()) {
                case "jijifayan":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.jijifayan;
                    break;
                case "leyuzhuren":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.leyuzhuren;
                    break;
                case "renzhentingjiang":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.renzhentingjiang;
                    break;
                case "chidaozaotui":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.chidaozaotui;
                    break;
                case "huidazhengque":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.huidazhengque;
                    break;
                case "zhuizhuodanao":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.zhuizhuodanao;
                    break;
                case "shangkeshuohua":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.shangkeshuohua;
                    break;
                case "qinyusikao":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.qinyusikao;
                    break;
                case "zunshoujilv":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.zunshoujilv;
                    break;
                case "weianshijiaozuoye":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.weianshijiaozuoye;
                    break;
                case "shangkezoushen":
                    typeImgId = com.brasavia.classroom.lib.R.mipmap.shangkezoushen;
                    break;
            }
        }
        // Both branches apply the same 5-pixel rounded-corner transform, so only the image source
        // differs.
        if (typeImgId != 0) {
            Glide.with(mContext).load(typeImgId)
                    .apply(new RequestOptions().transform(new RoundedCorners(5)))
                    .into(iv_type);
        } else {
            Glide.with(mContext)
                    .load(classCommentModel.getTypeimage())
                    .apply(new RequestOptions().transform(new RoundedCorners(5)))
                    .into(iv_type);
        }

        tv_student_name.setText(classCommentModel.getStuname());
        String score = classCommentModel.getScore();
        tv_score.setText(score);
        // Same sign rule as setCommentView: "+" gives red score text and a red oval, otherwise
        // blue text, a blue oval and the container selected.
        boolean isShowRed = classCommentModel.getScore().contains("+");
        rl_good_view.setSelected(!isShowRed);
        if (isShowRed) {
            tv_score.setTextColor(mContext.getResources().getColor(com.brasavia.classroom.lib.R.color.comment_red));
            tv_type_score.setBackgroundResource(com.brasavia.classroom.lib.R.drawable.comment_oval_red);
        } else {
            tv_score.setTextColor(mContext.getResources().getColor(com.brasavia.classroom.lib.R.color.comment_blue));
            tv_type_score.setBackgroundResource(com.brasavia.classroom.lib.R.drawable.comment_oval_blue);
        }

        // The oval shows the score with every plus and minus removed, so "+2" and "-2" both read
        // "2"; the sign is carried by the colour.
        tv_type_score.setText(score.replace("+", "").replace("-", ""));
        tv_type_name.setText(classCommentModel.getTypename());
    }
}
