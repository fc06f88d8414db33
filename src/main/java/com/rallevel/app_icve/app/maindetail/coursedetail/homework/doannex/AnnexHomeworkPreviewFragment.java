/*
 * Shows a read-only view of a submitted attachment homework. When the page enters the loading
 * state it asks AnnexHomeworkPresenter for the assignment preview. It then renders the score,
 * title, description and the student's answer, plus two link lists: one for the assignment's
 * documents and one for the student's uploaded files. Each link opens the resource viewer route
 * with the document's URL, and nothing on this page edits or saves the submission.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class AnnexHomeworkPreviewFragment extends BaseMvpFragment<AnnexHomeworkPresenter> implements IAnnexHomeworkContract.View {


    Unbinder unbinder;



    @BindView(R2.id.tv_homework_score)
    TextView mTvHomeworkScore;
    @BindView(R2.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R2.id.myimage_layout)
    LinearLayout mMyimageLayout;
    @BindView(R2.id.tv_stu_answer)
    TextView mTvStuAnswer;
    @BindView(R2.id.assignmentConten)
    HtmlView mAssignmentConten;


    /**
     * Read from the argument key assignmentId in onCreate, and null when no arguments were given.
     */
    private String assignmentId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
            assignmentId = arguments.getString("assignmentId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnexHomeworkPresenter();
    }



    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_annex_homework_preview_stu;
    }

    @Override
    public void initView() {
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Only the loading state requests the preview, and the response is rendered in
     * getAssignmentPreviewSuccess.
     */
    @Override
    public void setCurrentPage(PageType whichPage) {
        switch (whichPage) {
            case loading:
                mPresenter.getAssignmentPreview(assignmentId);
                break;
        }
    }


    /**
     * Unlike the editing fragment, an empty answer is replaced by a placeholder text. Student
     * files are always rendered, and an empty list simply clears that section.
     */
    @Override
    public void getAssignmentPreviewSuccess(AnnexHomework viewInfo) {
        mTvHomeworkScore.setText("总分：" + viewInfo.getData().getTotalScore());
        mToolbarTitle.setText(viewInfo.getData().getAssignmentTitle());
        mAssignmentConten.setText(TextUtils.isEmpty(viewInfo.getData().getAssignmentConten())? "暂无描述" : viewInfo.getData().getAssignmentConten());

        mTvStuAnswer.setText(TextUtils.isEmpty(viewInfo.getData().getStudentAnswer()) ? "内容未填写" : viewInfo.getData().getStudentAnswer());

        showAnnexFile(viewInfo.getData().getAssignmentDocs());
        showMyAnnexFile(viewInfo.getData().getStudentDocs());
    }

    @Override
    public void saveAssignmentInfoSuccess(BeanBase baseBeanInfo) {

    }

    /**
     * 作业附件显示
     *
     * @param assignmentDocs
     */
    private void showAnnexFile(List<AnnexHomework.DataBean.AssignmentDocsBean> assignmentDocs) {
        // Cleared first, so a second load replaces the links instead of appending to them. Each
        // assignment document gets an underlined title whose tap opens the resource viewer with
        // getDocUrl, ignoring empty URLs.
        mImageLayout.removeAllViews();
        //添加控件显示作业附件
        for (int i = 0; i < assignmentDocs.size(); i++) {
            @SuppressLint("InflateParams") View inflate = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(assignmentDocs.get(i).getDocTitle());

            String url = assignmentDocs.get(i).getDocUrl();
            textView.setOnClickListener(view -> {
                if (TextUtils.isEmpty(url))
                    return;
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .withInt("ykt_type", 3)
                        .navigation();
            });
            mImageLayout.addView(inflate, i);
        }
    }

    /**
     * 学生提交的附件显示
     *
     * @param assignmentDocs
     */
    private void showMyAnnexFile(List<AnnexHomework.DataBean.StudentDocsBean> assignmentDocs) {
        // Builds the same link layout as the assignment list, but the URL comes from the student
        // document's getUrl, which is the value the editing fragment stores for each upload.
        mMyimageLayout.removeAllViews();
        //添加控件显示已上传附件
        for (int i = 0; i < assignmentDocs.size(); i++) {
            @SuppressLint("InflateParams") View inflate = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(assignmentDocs.get(i).getDocTitle());

            String url = assignmentDocs.get(i).getUrl();
            textView.setOnClickListener(view -> {
                if (TextUtils.isEmpty(url))
                    return;
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .withInt("ykt_type", 3)
                        .navigation();
            });
            mMyimageLayout.addView(inflate, i);
        }
    }

    /**
     * Binds the views right after the base class inflates the layout and keeps the Unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after super clears the bound fields, and it relies on onCreateView having run
     * first to set unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
