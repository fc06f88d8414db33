/*
 * Shows one error-correction post taken from the fragment arguments (its text, author, attached
 * images and accepted state) and lets a user flagged as main teacher toggle that state. onCreate
 * reads the parcelled post, initView draws it, and a tap on the mark icon leads through a
 * confirmation dialog to the presenter. On success, acceptErrorSuccess flips the local flag and
 * the icon and label, then posts an "add_cell_bbs" event on the default EventBus. Every step reads
 * or changes the same post object in mBeanCellBBSList.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.NineGridView;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.bean.FaceTeachImage;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CellBBSErrorFragment extends BaseMvpFragment<CellBBSErrorPresenter> implements CellBBSErrorContract.IView {
    public static final String TAG = "CellBBSErrorFragment";

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_mark_score)
    ImageView mIvMarkScore;
    @BindView(R2.id.tv_score)
    TextView mTvScore;
    @BindView(R2.id.tv_content)
    RichTextView mTvContent;
    @BindView(R2.id.image_layout)
    NineGridView mImageLayout;

    /**
     * initView and the click handlers assume onCreate set this, so the fragment must be created
     * with this argument, as newInstance does.
     */
    private BeanCellBBSListBase.BeanCellBBSList mBeanCellBBSList;

    private SweetAlertDialog mDialog;

    /**
     * The key is the post class's canonical name, the same key onCreate reads back, so the two
     * must stay in step.
     */
    public static CellBBSErrorFragment newInstance(final BeanCellBBSListBase.BeanCellBBSList beanCellBBSList) {
        CellBBSErrorFragment fragment = new CellBBSErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName(), beanCellBBSList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mBeanCellBBSList = bundle.getParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName());
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("纠错");
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        mRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        mTvContent.setText(mBeanCellBBSList.getContent());
        mTvName.setText(mBeanCellBBSList.getDisplayName());
        // Only isAccept equal to 1 counts as accepted; 0 or any other value gets the grey icon and
        // the not-accepted label.
        if (mBeanCellBBSList.getIsAccept() != 1) {
            mIvMarkScore.setImageResource(R.drawable.res_ic_svg_approval_grey);
            mTvScore.setText("未采纳");
            mTvScore.setTextColor(getResources().getColor(R.color.font_color2));
        } else {
            mIvMarkScore.setImageResource(R.drawable.res_ic_svg_approval_green);
            mTvScore.setText("已采纳");
            mTvScore.setTextColor(getResources().getColor(R.color.mainColor));
        }
        // Collects each attached document's preview address in order; if the document list is null
        // or any step throws, the exception is printed and the grid gets no data while the text
        // above stays shown.
        try {
            List<String> list = new ArrayList<>();
            for (FaceTeachImage docJson : mBeanCellBBSList.getDocJson()) {
                list.add(docJson.getDocOssPreview());
            }
            mImageLayout.setImagesData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.iv_mark_score})
    public void OnclickView(View view) {
        // Only isMainTeacher equal to 1 opens the dialog; anyone else gets a toast pointing them
        // to the course's host teacher.
        if (view.getId() == R.id.iv_mark_score) {
            if (mBeanCellBBSList.getIsMainTeacher() == 1)
                showDialog();
            else
                showMessage("您无权修改该项纠错，请联系此课程的主持老师");
        }
    }

    /**
     * The confirm action asks for the opposite of the shown state: isAccept 1 sends 0 and anything
     * else sends 1. The local flag is not changed here, only after the presenter reports success.
     * mDialog is kept so the anonymous listener can dismiss it.
     */
    private void showDialog() {
        mDialog = new SweetAlertDialog(mContext, 3);
        if (mBeanCellBBSList.getIsAccept() != 1) {
            mDialog.setTitleText("确定采纳该项建议吗？")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            acceptError(1);
                            mDialog.dismissWithAnimation();
                        }
                    }).show();
        } else {
            mDialog.setTitleText("确定不再采纳该项建议吗？")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            acceptError(0);
                            mDialog.dismissWithAnimation();
                        }
                    }).show();
        }
    }

    private void acceptError(int isAccept) {
        // The open-class and course-open ids come from the post itself, which CellBBSListFragment
        // fills in before opening this screen.
        mPresenter.acceptError(mBeanCellBBSList.getId(), isAccept, mBeanCellBBSList.getOpenClassId(), mBeanCellBBSList.getCourseOpenId());
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_cell_bbs_error;
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * Flips the stored flag instead of reading it from the response, relying on the request having
     * asked for the opposite of what is shown: isAccept 1 becomes 0 with the grey icon, and any
     * other value becomes 1 with the green one.
     */
    @Override
    public void acceptErrorSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        if (mBeanCellBBSList.getIsAccept() == 1) {
            mBeanCellBBSList.setIsAccept(0);
            mIvMarkScore.setImageResource(R.drawable.res_ic_svg_approval_grey);
            mTvScore.setText("未采纳");
            mTvScore.setTextColor(getResources().getColor(R.color.font_color2));
        } else {
            mBeanCellBBSList.setIsAccept(1);
            mIvMarkScore.setImageResource(R.drawable.res_ic_svg_approval_green);
            mTvScore.setText("已采纳");
            mTvScore.setTextColor(getResources().getColor(R.color.mainColor));
        }
        // Broadcasts the change so list screens listening for "add_cell_bbs" on the default bus
        // can reload.
        MessageEvent event = new MessageEvent();
        event.setKey("add_cell_bbs");
        EventBus.getDefault().post(event);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellBBSErrorPresenter();
    }
}
