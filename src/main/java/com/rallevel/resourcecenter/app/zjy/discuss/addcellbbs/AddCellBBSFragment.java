/*
 * Form for creating one post on a course cell. mCurrentIndex, read from the arguments, picks the
 * toolbar title, whether a star rating is required, and which presenter request submit sends.
 * Images are picked through ChooseActionPopWindow, whose result arrives in onActivityResult and
 * goes to the upload presenter. Each uploadSuccess adds an attachment to the adapter, and submit
 * later turns those attachments into DocJson. submit checks the input, builds the JSON body from
 * the ids in BeanAddCellBBSReplyItem, and shows a loading dialog. Each success callback then
 * dismisses it, finishes the host activity and posts an "add_cell_bbs" event. initPresenter must
 * create mUploadPresenter before initView calls takeView on it.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.adapter.UploadAdapter;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.upload.BeanDocBase;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCellBBSFragment extends BaseMvpFragment<AddCellBBSPresenter> implements
        AddCellBBSContract.IView, StarBar.OnStarChangeListener, OssUploadWDContract.IView {

    public static final String TAG = "AddCellBBSFragment";
    @BindView(R2.id.ed_title)
    EditText mEdTitle;
    @BindView(R2.id.rating_bar)
    StarBar mRatingBar;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;

    /**
     * Supplies the OpenClassId, CourseOpenId and CellId that submit copies into the request body.
     */
    private BeanAddCellBBSReplyItem mBeanAddCellBBSReplyItem;
    /**
     * Loading dialog created by submit and dismissed by the success callbacks. Pressing add also
     * dismisses it and drops it.
     */
    private SweetAlertDialog mDialog;

    /**
     * 当前新建类型：1评价 2问答 3笔记 4纠错
     */
    private int mCurrentIndex;

    /**
     * Created in initPresenter, attached in initView, and dropped and nulled in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;
    private UploadAdapter mAdapter;
    /**
     * Kept in a field so that onActivityResult can ask the same window to turn the picker result
     * into file paths.
     */
    private ChooseActionPopWindow chooseActionPopWindow;

    /**
     * The bean is stored under its class's canonical name and the type under "ykt_position".
     * onCreate reads both back with the same keys.
     */
    public static AddCellBBSFragment newInstance(BeanAddCellBBSReplyItem bean, int mCurrentIndex) {

        AddCellBBSFragment fragment = new AddCellBBSFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), bean);
        args.putInt("ykt_position", mCurrentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mBeanAddCellBBSReplyItem = bundle.getParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName());
            // When the key is missing, the type is 0. No case in initTopView or in submit's
            // request switch handles 0.
            mCurrentIndex = bundle.getInt("ykt_position");
        }
    }

    @Override
    public void initTopView(View parent) {
        super.initTopView(parent);

        mRightButton.setVisibility(View.INVISIBLE);
        // Only type 1 shows the rating bar, and submit requires a rating only for type 1.
        switch (mCurrentIndex) {
            case 1:
                mToolbarTitle.setText("新建评价");
                mRatingBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                mToolbarTitle.setText("新建问答");
                break;
            case 3:
                mToolbarTitle.setText("新建笔记");
                break;
            case 4:
                mToolbarTitle.setText("新建纠错");
                break;
        }
    }

    @Override
    public void initView() {
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        // The title field is hidden, and submit sends no title.
        mEdTitle.setVisibility(View.GONE);
        mRatingBar.setOnStarChangeListener(this);
        mRatingBar.setIntegerMark(true);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new UploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        // Deleting an attachment updates the hint count. For example, with 3 attached, one delete
        // gives "(*最多添加2 / 9张)", and removing the last one gives "(*最多添加9张)".
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
                if (mAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9张)");
                } else {
                    mTvImgHint.setText("(*最多添加9张)");
                }
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.res_fragment_add_cell_bbs;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddCellBBSPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
    }

    /**
     * Dismisses only when a dialog exists and is showing, so repeated calls do nothing.
     */
    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissWithAnimation();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @OnClick({R2.id.iv_add, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_add) {
            // The limit is 9 attachments. The picker is told how many slots remain, so 7 attached
            // lets it choose 2.
            if (mAdapter.getData().size() < 9) {
                // Any dialog left from an earlier submit is dismissed and dropped before the
                // picker opens.
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
                chooseActionPopWindow.performImage();
            } else {
                showMessage("最多上传9张图片");
            }
        } else if (i == R.id.tv_submit) {
            submit();
        }
    }

    @Override
    public void onStarChange(float selectedNum) {
        mRatingBar.setTag(selectedNum);
    }

    private void submit() {
        if (mCurrentIndex == 1) {
            if (mRatingBar.getTag() == null) {
                showMessage("请评分！");
                return;
            }
        }
        String content = mEtContent.getText().toString().trim();


        // Either text or at least one attachment is required. Because of the trim, content made
        // only of spaces counts as empty.
        if (TextUtils.isEmpty(content) && mAdapter.getData().size() <= 0) {
            showMessage("请填写内容！或上传附件");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty("OpenClassId", mBeanAddCellBBSReplyItem.getOpenClassId());
            jsonObject.addProperty("CourseOpenId", mBeanAddCellBBSReplyItem.getCourseOpenId());
            jsonObject.addProperty("CellId", mBeanAddCellBBSReplyItem.getCellId());
            jsonObject.addProperty("UserId", Constant.getUserId());
            jsonObject.addProperty("Content", content);
            jsonObject.addProperty("SourceType", 2);

            if (mCurrentIndex == 1) {
                jsonObject.addProperty("Star", mRatingBar.getStarMark());
            }
            if (mAdapter.getData().size() > 0) {
                // Each bean is copied before the preview URL and doc type are cleared, so the
                // adapter keeps its beans and only the upload fields remain for the server.
                Gson gson = new Gson();
                List<BeanDocBase> datas = new ArrayList<>();
                for (BeanDocBase item : mAdapter.getData()) {
                    BeanDocBase bean = gson.fromJson(gson.toJson(item), BeanDocBase.class);
                    bean.setPreviewUrl(null);
                    bean.setDocType(null);
                    datas.add(bean);
                }
                jsonObject.addProperty("DocJson", gson.toJson(datas));//附件
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the request. Only the four success callbacks dismiss it.
        mDialog = new SweetAlertDialog(mContext, 5);
        mDialog.setTitleText("加载中……");
        mDialog.show();

        // Type 1..4 selects the request: comment, ask-answer, note or error. Each sends the same
        // JSON body.
        switch (mCurrentIndex) {
            case 1://评价
                mPresenter.addCellComment(jsonObject.toString());
                break;
            case 2://问答
                mPresenter.addCellAskAnswer(jsonObject.toString());
                break;
            case 3://笔记
                mPresenter.addCellNote(jsonObject.toString());
                break;
            case 4://纠错
                mPresenter.addCellError(jsonObject.toString());
                break;
        }
    }

    @Override
    public void addCellCommentSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        dismiss();
        getActivity().finish();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("add_cell_bbs");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void addCellAskAnswerSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        dismiss();
        getActivity().finish();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("add_cell_bbs");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void addCellNoteSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        dismiss();
        getActivity().finish();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("add_cell_bbs");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void addCellErrorSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        dismiss();
        getActivity().finish();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("add_cell_bbs");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The window is null when the picker was never opened from this fragment, so the result is
        // ignored.
        if (chooseActionPopWindow == null) {
            return;
        }
        // A null list means no file paths came back for this request, so nothing is uploaded.
        ArrayList<String> list = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (list == null) {
            return;
        }

        // Each file's upload completion is delivered separately to uploadSuccess.
        mUploadPresenter.simpleUploadFile(list);
    }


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
    }

    /**
     * Start, error, progress, all-done and cancel notices from the upload presenter are accepted
     * but change nothing on screen.
     */
    @Override
    public void uploadStart() {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int position, int succCount) {
        if (beanUploadedValue != null) {
            BeanDocBase beanDocBase = new BeanDocBase();
            beanDocBase.setPreviewUrl(beanUploadedValue.getOssOriUrl());
            beanDocBase.setDocUrl(beanUploadedValue.getUrl());
            beanDocBase.setDocSize(beanUploadedValue.getSize());
            beanDocBase.setDocType(beanUploadedValue.getDocType());
            beanDocBase.setDocTitle(beanUploadedValue.getTitle());
            beanDocBase.setMd5(beanUploadedValue.getMd5());
            mAdapter.addData(0, beanDocBase);
            mRvUpload.scrollToPosition(0);
            if (mAdapter.getData().size() > 0) {
                mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9张图片)");
            } else {
                mTvImgHint.setText("(*最多添加9张图片)");
            }
        }
    }

    @Override
    public void uploadAllSuccess(String msg) {

    }

    @Override
    public void uploadCancelSuccess() {

    }
}
