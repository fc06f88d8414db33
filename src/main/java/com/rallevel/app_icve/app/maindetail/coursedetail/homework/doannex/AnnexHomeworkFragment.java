/*
 * Lets a student answer an attachment-style homework. It loads the assignment preview through
 * AnnexHomeworkPresenter and shows the score, title, description, any earlier answer text and
 * uploaded files, then submits the typed answer and the attachment list as JSON. Files are picked
 * through ChooseActionPopWindow and come back in onActivityResult as paths; they are filtered and
 * passed to OssUploadPresenter, whose callbacks insert each uploaded file at the head of
 * AnnexHomeworkUploadAdapter. One SweetAlertDialog field is shared by the upload-waiting,
 * upload-error and submit-confirmation dialogs. A one-second timer adds to userTime while the view
 * exists, and onStop/onResume roll it back over the stopped period.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseType;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mPresenter is created in initPresenter, while mUploadPresenter is attached to this view in
 * initView and detached in onDestroyView.
 */
public class AnnexHomeworkFragment extends BaseMvpFragment<AnnexHomeworkPresenter> implements IAnnexHomeworkContract.View, OssUploadContract.IView {


    @BindView(R2.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R2.id.et_answer)
    EditText mEtAnswer;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;

    @BindView(R2.id.assignmentConten)
    HtmlView mAssignmentConten;

    /**
     * Holds the student's uploaded files. Its data list is what submit sends and what the
     * add-button check in onViewClicked counts, and it is set to null in onDestroyView.
     */
    private AnnexHomeworkUploadAdapter mAdapter;

    Unbinder unbinder;


    /**
     * Read from the fragment arguments under the key assignmentId and stays null if no arguments
     * were passed. The same value is used for both loading and saving.
     */
    private String assignmentId;

    @BindView(R2.id.tv_homework_score)
    TextView mTvHomeworkScore;
    /**
     * Uploads picked files and reports back through uploadStart, uploadSuccess and uploadError. It
     * is dropped and nulled when the view is destroyed.
     */
    private OssUploadPresenter mUploadPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            assignmentId = arguments.getString("assignmentId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_annex_homework_do_stu;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnexHomeworkPresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    /**
     * Attaches the upload presenter before anything can start an upload. It also starts the
     * per-second timer, which the RxLifecycle binding ends at DESTROY_VIEW, and sets up the
     * horizontal attachment list with no data.
     */
    @Override
    public void initView() {
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        // counts the seconds spent on this page
        Observable.interval(1,1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.<Long>exceptionTransformer())
                .subscribe(new BaseObserver(AnnexHomeworkFragment.this, success -> userTime += 1));

        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AnnexHomeworkUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only the delete icon is registered as a child click in the adapter, so this
                // removes the tapped file and the next submit no longer includes it.
                if (view.getId() == R.id.iv_delete) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType whichPage) {
        switch (whichPage) {
            case loading:
                mPresenter.getAssignmentPreview(assignmentId);
                break;
        }
    }


    @Override
    public void getAssignmentPreviewSuccess(AnnexHomework viewInfo) {
        mTvHomeworkScore.setText("总分：" + viewInfo.getData().getTotalScore());
        mToolbarTitle.setText(viewInfo.getData().getAssignmentTitle());
        mAssignmentConten.setText(TextUtils.isEmpty(viewInfo.getData().getAssignmentConten())? "暂无描述" : viewInfo.getData().getAssignmentConten());

        mEtAnswer.setText(viewInfo.getData().getStudentAnswer());
        // Existing student files replace the adapter contents only when the list is non-empty.
        // With an empty list the adapter keeps whatever it already holds, such as files uploaded
        // before a reload.
        if (viewInfo.getData().getStudentDocs().size() > 0) {
            mAdapter.setNewData(viewInfo.getData().getStudentDocs());
        }
        showAnnexFile(viewInfo.getData().getAssignmentDocs());
    }

    @Override
    public void saveAssignmentInfoSuccess(BeanBase baseBeanInfo) {
        if (null != mDialog) {
            mDialog.dismiss();
        };
        getActivity().onBackPressed();
    }

    /**
     * Shared by uploadStart, uploadError and submit. The upload methods reuse and retype the
     * existing instance, while submit always replaces it with a new confirmation dialog.
     */
    private SweetAlertDialog mDialog;

    /**
     * 作业附件显示
     *
     * @param assignmentDocs
     */
    private void showAnnexFile(List<AnnexHomework.DataBean.AssignmentDocsBean> assignmentDocs) {
        // Clearing first keeps repeated preview loads from stacking duplicate links. Each document
        // becomes an underlined title with its URL captured per iteration; a tap with an empty URL
        // does nothing, and otherwise it opens the resource viewer route with that URL.
        mImageLayout.removeAllViews();
        //添加控件显示作业附件
        for (int i = 0; i < assignmentDocs.size(); i++) {
            View inflate = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = inflate.findViewById(R.id.text);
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
     * Creates the dialog lazily and switches it to a waiting state with no cancel button, so the
     * user waits for the upload result.
     */
    @Override
    public void uploadStart() {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, 0);
        }
        mDialog.setTitleText("请稍候……")
                .setContentText("")
                .showCancelButton(false)
                .changeAlertType(5);

        mDialog.show();
    }

    @Override
    public void uploading(int progress) {

    }

    /**
     * Closes the waiting dialog, turns the uploaded value into a student document and inserts it
     * at position 0, then scrolls there so the newest upload is seen first. A null result only
     * closes the dialog.
     */
    @Override
    public void uploadSuccess(BeanUploadedValue bean) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (bean == null) {
            return;
        }

        AnnexHomework.DataBean.StudentDocsBean videoBean = new AnnexHomework.DataBean.StudentDocsBean();
        videoBean.setUrl(bean.getUrl());
        videoBean.setDocType(bean.getDocType());
        videoBean.setDocTitle(bean.getTitle());
        videoBean.setMD5(bean.getMd5());
        videoBean.setPreviewUrl(bean.getOssOriUrl());
        mAdapter.addData(0, videoBean);
        mRvUpload.scrollToPosition(0);
    }

    /**
     * Reuses or creates the shared dialog and shows the error text with a confirm button that only
     * dismisses it; nothing is added to the list.
     */
    @Override
    public void uploadError(String error) {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, 0);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(error)
                .setConfirmText("确定")
                .setConfirmClickListener(SweetAlertDialog::dismiss)
                .changeAlertType(1);

        mDialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases, in order, the adapter reference, the upload presenter's link to this view, the
     * picker window if one was ever created, and then the view bindings. After this, upload
     * callbacks can no longer reach this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R2.id.iv_add, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {//添加附件
            // The limit is checked against files already listed when the button is tapped, not
            // against how many files one pick returns. For example, with 8 files listed, a pick of
            // 3 still uploads all 3.
            if (mAdapter.getData().size() < 9) {
                // A new window is made on each tap and kept in chooseActionPopWindow, so
                // onActivityResult can turn the picker's result into paths.
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                chooseActionPopWindow.setShowLocation(mToolbar);
            } else {
                showMessage("最多上传9张");
            }

        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Null until the add button is first used, and onActivityResult returns early while it is
     * null.
     */
    ChooseActionPopWindow chooseActionPopWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> filePathList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (filePathList == null) {
            return;
        }
        for (int i = 0; i < filePathList.size(); i++) {
            String path = filePathList.get(i);
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File mFile = new File(path);
            if (!mFile.exists()) {
                continue;
            }
            long length = mFile.length();
            if (CommonUtil.isUploadSizeOut(length)) {
                showMessage(getResources().getString(R.string.file_over_size));
                continue;
            }
            mUploadPresenter.simpleIcveUploadFile(mFile);
        }
    }

    private void submit() {
        // The trimmed answer is taken now, so the confirmation sends the text as it was when
        // submit was pressed.
        String toString = mEtAnswer.getText().toString().trim();

        List<AnnexHomework.DataBean.StudentDocsBean> data = mAdapter.getData();
        // Submission needs at least one attachment or non-blank text, and it stops with a prompt
        // only when both are empty. For example, an answer of "  " with no files is rejected,
        // while "  " with one file passes with an empty answer.
        if (!data.isEmpty()) {

        } else if (!toString.isEmpty()) {

        } else {
            showMessage("请填写内容或上传附件");
            return;
        }
        // Each listed file becomes an AnnexEntity with title, type, URL and MD5, and Gson
        // serializes the list as the attachment JSON. An empty list still serializes as an empty
        // JSON array.
        List<AnnexEntity> annexEntityList = new ArrayList<>();
        for (AnnexHomework.DataBean.StudentDocsBean stu : data) {
            annexEntityList.add(new AnnexEntity(stu.getDocTitle(), stu.getDocType(), stu.getUrl(), stu.getMD5()));
        }

        // Saving happens only after confirmation: the dialog closes first, and the presenter's
        // success callback then leaves the page.
        mDialog = new SweetAlertDialog(mContext, 3)
                .setTitleText("提示")
                .setContentText("确定提交当前作业？")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mPresenter.saveAssignmentInfo(assignmentId, 1, toString, new Gson().toJson(annexEntityList));
                })
                .setCancelClickListener(SweetAlertDialog::dismiss);
        mDialog.show();
    }
    /**
     * Seconds counted by the timer started in initView, one per tick.
     */
    private long userTime = 0;
    /**
     * Snapshot of userTime taken at the last onStop.
     */
    private long stopTime = 0;

    @Override
    public void onStop() {
        super.onStop();
        stopTime = userTime;
    }

    /**
     * If both values are non-zero, userTime is reset to the onStop snapshot, dropping the seconds
     * the still-running timer added while the page was stopped. For example, stopped at 30 with
     * the timer reaching 45 in the background, resuming sets it back to 30; with a zero snapshot
     * nothing changes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (userTime != 0 && stopTime != 0) {
            userTime = stopTime;
        }
    }
}
