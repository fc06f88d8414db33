/*
 * Collects the text of a reply, sends it to the presenter and reports success to the rest of the
 * app. The fragment must be built with newInstance, since onCreate reads the reply item and the
 * index back from the arguments under the same keys. On a submit click, empty text stops with a
 * toast. Otherwise the fragment shows a progress dialog, writes the text into the item, turns the
 * item into JSON with Gson and passes it with the index to the presenter. When the presenter
 * reports success, the fragment closes the dialog, shows the server message, finishes the host
 * activity and posts a keyed MessageEvent on the default EventBus.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsreply;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AddCellBBSReplyFragment extends BaseMvpFragment<AddCellBBSReplyPresenter> implements AddCellBBSReplyContract.IView {
    public static final String TAG = "AddCellBBSReplyFragment";

    private BeanAddCellBBSReplyItem mBeanAddCellBBSReplyItem;

    @BindView(R2.id.reply_discussion_content)
    EditText mReplyContent;
    @BindView(R2.id.rv_image_list)
    RecyclerView mRvImageList;

    private int mCurrentIndex;

    /**
     * The item is stored under its class's canonical name and the index under "ykt_position";
     * onCreate reads with the same two keys, so a change to one side must be made on both.
     */
    public static AddCellBBSReplyFragment newInstance(BeanAddCellBBSReplyItem beanAddCellBBSReplyItem, int currentIndex) {
        AddCellBBSReplyFragment fragment = new AddCellBBSReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), beanAddCellBBSReplyItem);
        bundle.putInt("ykt_position", currentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the item stays null and the index stays 0.
        if (bundle != null) {
            mBeanAddCellBBSReplyItem = bundle.getParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName());
            mCurrentIndex = bundle.getInt("ykt_position");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("回复");

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("提交");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mReplyContent.getText().toString();
                // An empty reply returns here, before any dialog is created or any request is
                // made.
                if(StringUtils.isEmpty(content)) {
                    showMessage("请输入回复的内容");
                    return;
                }
                // 5: progress dialog style
                mDialog = new SweetAlertDialog(mContext, 5)
                        .setTitleText("加载中……");
                mDialog.show();
                // The text is set on the same item object that came from the arguments, so the
                // JSON carries the typed content along with every other field the caller put in
                // the item.
                mBeanAddCellBBSReplyItem.setContent(content);
                mPresenter.addCellReply(new Gson().toJson(mBeanAddCellBBSReplyItem), mCurrentIndex);
            }
        });
    }

    @Override
    public void initView() {
        mRvImageList.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddCellBBSReplyPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void addCellReplySuccess(BeanBase beanBase) {
        // The dialog is closed and the message shown before the activity finishes.
        dismiss();
        showMessage(beanBase.getMsg());
        getActivity().finish();
        // Subscribers match on the key "add_cell_bbs_reply"; the event carries no data beyond that
        // key.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("add_cell_bbs_reply");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_add_cell_bbs_reply;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * A new dialog is created on each valid submit click, so this holds only the latest one and is
     * null until the first submit.
     */
    private SweetAlertDialog mDialog;

    /**
     * Checks for both a missing dialog and one already closed, so calling it when no dialog is
     * open does nothing.
     */
    private void dismiss() {
        if(mDialog != null) {
            if(mDialog.isShowing()) {
                mDialog.dismissWithAnimation();
            }
        }
    }
}
