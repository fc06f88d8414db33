/*
 * Fragment form that creates one discussion entry of four kinds, chosen by the int passed to
 * newInstance: a rated comment (1), a question (2), a note (3) or a correction (4). onCreate reads
 * the kind and the cell item from the arguments, initTopView sets the title for that kind, and
 * initView attaches the upload presenter and the image list; initView relies on initPresenter
 * having already created mUploadPresenter. Images picked through ChooseActionPopWindow come back
 * in onActivityResult, go to the OSS upload presenter, and land in uploadSuccess, which puts each
 * one at the front of the adapter. submit builds a JSON body from the item IDs, the text, the star
 * mark and copies of the images, then calls the presenter method for the kind. Each success
 * callback leads to commitSuccess, which posts EventBus events so other screens can refresh and
 * reset.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.adapter.UploadAdapter;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs.AddCellBBSContract;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs.AddCellBBSPresenter;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.upload.BeanDocBase;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 讨论 (型Questions 类型:1=评论;2=问.答;3 = 笔记 4 = 纠错)
 */
public class NewAddCellBBSFragment extends BaseMvpFragment<AddCellBBSPresenter> implements AddCellBBSContract.IView, StarBar.OnStarChangeListener, OssUploadWDContract.IView {

    public static final String TAG = NewAddCellBBSFragment.class.getSimpleName();
    /**
     * 星星评分
     */
    @BindView(R2.id.rating_bar)
    StarBar mRatingBar;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    /**
     * Holds the uploaded images as BeanDocBase items, newest first because uploadSuccess inserts
     * at index 0; its size drives the 9-image cap, the hint text and whether DocJson is sent.
     */
    private UploadAdapter mAdapter;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;

    /**
     * Source of OpenClassId, CourseOpenId and CellId for submit; it stays null when the fragment
     * has no arguments.
     */
    private BeanAddCellBBSReplyItem mBeanAddCellBBSReplyItem;

    //类型:1=评论;2=问答;3=笔记;4=纠错
    private int mCurrentIndex;

    /**
     * Created again on every add-image click; onActivityResult ignores results until one exists.
     */
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Created in initPresenter, attached in initView, then dropped and nulled in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;

    @BindView(R2.id.ed_title)
    EditText mEdTitle;
    //标题
    @BindView(R2.id.title)
    TextView title;

    /**
     * The item is stored under its class's canonical name and the kind under "ykt_position";
     * onCreate reads the same two keys.
     */
    public static NewAddCellBBSFragment newInstance(BeanAddCellBBSReplyItem item, int position) {
        NewAddCellBBSFragment fragment = new NewAddCellBBSFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), item);
        bundle.putInt("ykt_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mCurrentIndex keeps 0 and the item stays null, so no title is set and
        // submit dispatches nothing.
        if (null != getArguments()) {
            mBeanAddCellBBSReplyItem = bundle.getParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName());
            mCurrentIndex = bundle.getInt("ykt_position");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_add_cell_bbs_new;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Only kind 1 makes the rating bar visible; the other kinds leave it as the layout defines
        // it.
        switch (mCurrentIndex) {
            case 1://1=评论
                title.setText("新建评价");
                mRatingBar.setVisibility(View.VISIBLE);
                break;
            case 2: //2=问.答
                title.setText("新建问答");
                break;
            case 3:// 3 = 笔记
                title.setText("新建笔记");
                break;
            case 4:// 4 = 纠错
                title.setText("新建纠错");
                break;
        }
    }

    @Override
    public void initView() {
        // The view and context must be set before any upload starts so that the callbacks reach
        // this fragment.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        mEdTitle.setVisibility(View.GONE);
        // 顶部评分
        mRatingBar.setOnStarChangeListener(this);
        mRatingBar.setIntegerMark(true);//只能手动整数评分
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        // Handles the delete icon on an image; the hint is rebuilt from the new size, e.g.
        // deleting one of 3 images shows "2 / 9".
        mAdapter.setOnItemChildClickListener((baseAdapter, view1, i) -> {
            if (view1.getId() == R.id.iv_delete) {
                mAdapter.remove(i);
                mAdapter.notifyItemChanged(i);
                if (mAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9张)");
                } else {
                    mTvImgHint.setText("(*最多添加9张)");
                }
            }
        });
    }

    @OnClick({R2.id.close, R2.id.tv_submit, R2.id.iv_add})
    public void onViewClicked(View view) {
        // The click is handled only when CommonUtil.isNotFastClick returns true.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_add) {//图片

            // The picker gets the free slots: with 4 images it may pick 5, and with 9 the user
            // only gets a message.
            if (mAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(title);
                chooseActionPopWindow.performImage();
            } else {
                showMessage("最多上传9张图片");
            }

        } else if (viewId == R.id.tv_submit) {//提交
            submit();
        } else {//关闭
            // Any other bound view is the close button.
            resetFragment();
        }
    }

    /**
     * Uses the focused view's window token; with no focused view nothing is hidden.
     */
    private void hideSoftInput() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard, then waits 100 ms on a new thread and posts "reset_fragment" with the
     * kind from that thread, not the UI thread.
     */
    private void resetFragment() {
        hideSoftInput();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MessageEvent event = new MessageEvent();
                event.setKey("reset_fragment");
                event.setObj(mCurrentIndex);
                EventBus.getDefault().post(event);
            }
        }).start();
    }

    //通知刷新讨论列表
    private void refreshFragment() {
        // Posts "add_cell_bbs" with the kind right away on the calling thread.
        MessageEvent event = new MessageEvent();
        event.setKey("add_cell_bbs");
        event.setObj(mCurrentIndex);
        EventBus.getDefault().post(event);
    }


    private void submit() {
        // The tag is set only by onStarChange, so a comment whose bar was never touched cannot be
        // sent.
        if ((mCurrentIndex == 1) && mRatingBar.getTag() == null) {//类型 1=评论
            showMessage("请评分！");
            return;
        }
        String content = mEtContent.getText().toString().trim();

        // Either text or at least one image is enough; only both empty is rejected.
        if (TextUtils.isEmpty(content) && mAdapter.getData().size() <= 0) {
            showMessage("请填写内容！或上传附件");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("OpenClassId", mBeanAddCellBBSReplyItem.getOpenClassId());//班级数字ID
            jsonObject.addProperty("CourseOpenId", mBeanAddCellBBSReplyItem.getCourseOpenId());//课程任务ID
            jsonObject.addProperty("CellId", mBeanAddCellBBSReplyItem.getCellId());//单元数字ID
            jsonObject.addProperty("UserId", Constant.getUserId());//用户数字ID
            jsonObject.addProperty("Content", content);
            jsonObject.addProperty("SourceType", 2);//2:移动
            // Questions 类型:1=评论;2=问.答;3 = 笔记 4 = 纠错
            if (mCurrentIndex == 1) {//类型 1=评论
                // The star value is sent only for comments.
                jsonObject.addProperty("Star", mRatingBar.getStarMark());
            }

            //图片
            List<BeanDocBase> data;
            // DocJson is added only when there is at least one image.
            if (mAdapter.getData().size() > 0) {
                // Each item is copied before its preview URL and doc type are cleared, so the
                // adapter keeps its items and only URL and title reach DocJson.
                Gson gson = new Gson();
                data = new ArrayList<>();
                for (BeanDocBase item : mAdapter.getData()) {
                    BeanDocBase docJson = gson.fromJson(gson.toJson(item), BeanDocBase.class);
                    docJson.setPreviewUrl(null);
                    docJson.setDocType(null);
                    data.add(docJson);
                }

                String docJson = gson.toJson(data);
                jsonObject.addProperty("DocJson", docJson);
            }

        } catch (NullPointerException e) {
            // A NullPointerException stops the adding of further properties; the switch below
            // still sends what was added.
            e.printStackTrace();
        }

        // Values outside 1–4 send no request.
        switch (mCurrentIndex) {
            case 1://1=评论
                mPresenter.addCellComment(jsonObject.toString());
                break;
            case 2: //2=问.答
                mPresenter.addCellAskAnswer(jsonObject.toString());
                break;
            case 3:// 3 = 笔记
                mPresenter.addCellNote(jsonObject.toString());
                break;
            case 4:// 4 = 纠错
                mPresenter.addCellError(jsonObject.toString());
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddCellBBSPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    /**
     * The refresh event is posted at once, while the reset event comes after resetFragment's 100
     * ms delay, so subscribers normally get add_cell_bbs first.
     */
    private void commitSuccess(String msg) {
        showMessage(msg);
        dismiss();
        resetFragment();
        refreshFragment();
    }

    /**
     * 添加单元讨论评论成功
     */
    @Override
    public void addCellCommentSuccess(BeanBase beanBase) {
        // All four success callbacks end in commitSuccess with the server's message.
        commitSuccess(beanBase.getMsg());
    }

    @Override
    public void addCellAskAnswerSuccess(BeanBase beanBase) {
        commitSuccess(beanBase.getMsg());
    }

    /**
     * 添加笔记
     */
    @Override
    public void addCellNoteSuccess(BeanBase beanBase) {
        commitSuccess(beanBase.getMsg());
    }

    /**
     * 纠错
     */
    @Override
    public void addCellErrorSuccess(BeanBase beanBase) {
        commitSuccess(beanBase.getMsg());
    }

    //相册，拍照返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any picker was created are dropped.
        if (chooseActionPopWindow == null)
            return;
        ArrayList<String> mPhotos = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        // Every path the picker returns is uploaded in one call, and each finished file arrives in
        // uploadSuccess.
        mUploadPresenter.simpleUploadFile(mPhotos);
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter, detaches and drops the upload presenter, and destroys the picker
        // if one was created.
        super.onDestroyView();
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow != null)
            chooseActionPopWindow.destory();
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int percent) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue bean, int index, int totle) {
        // Called per uploaded file; a null bean adds nothing, but the hint is still refreshed,
        // e.g. 2 images gives "2 / 9".
        if (bean != null) {
            BeanDocBase docBase = new BeanDocBase();
            docBase.setDocUrl(bean.getUrl());
            docBase.setPreviewUrl(bean.getOssOriUrl());
            docBase.setDocTitle(bean.getTitle());
            // Inserting at 0 and scrolling there keeps the newest image visible.
            mAdapter.addData(0, docBase);
            mRvUpload.scrollToPosition(0);
        }
        if (mAdapter.getData().size() > 0) {
            mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9张图片)");
        } else {
            mTvImgHint.setText("(*最多添加9张图片)");
        }
    }

    @Override
    public void uploadError(String errorMsg) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void uploadCancelSuccess() {
    }

    @Override
    public void uploadAllSuccess(String exceptionMsg) {
    }

    @Override
    public void setCurrentPage(PageType type) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onStarChange(float curStar) {
        // The star value is stored as the view's tag and acts as the "rated" flag for submit,
        // which reads the mark itself from getStarMark.
        mRatingBar.setTag(curStar);
    }

    private void dismiss() {
    }

}
