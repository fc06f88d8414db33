/*
 * Shows one discussion post with its replies. The post arrives as a Parcelable argument; replies
 * are fetched by the presenter whenever the page enters the loading state, and on the first
 * successful load a header built from the post is placed above the reply rows. Replying to the
 * post (tv_reply) or tapping a reply row opens AddCellBBSReplyFragment in a container activity
 * with a filled BeanAddCellBBSReplyItem. The author can delete the post from the toolbar or delete
 * their own replies from a row. The shared isListItem flag records which deletion was started, so
 * deleteCommentSuccess either reloads the list or broadcasts refresh_cell_list and leaves.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.NineGridView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsreply.AddCellBBSReplyFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.rallevel.resourcecenter.bean.FaceTeachImage;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CellBBSReplyFragment extends BaseMvpFragment<CellBBSReplyPresenter> implements CellBBSReplyContract.IView {

    public static final String TAG = "CellBBSReplyFragment";

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private CellBBSReplyAdapter mAdapter;
    /**
     * Set only in onCreate from the arguments; later methods dereference it without a check, so
     * they expect the fragment to have been built through newInstance.
     */
    private BeanCellBBSListBase.BeanCellBBSList mBeanCellBBSList;

    /**
     * Stores the post under the bean class's canonical name, the same key onCreate reads back.
     */
    public static CellBBSReplyFragment newInstance(BeanCellBBSListBase.BeanCellBBSList item){
        CellBBSReplyFragment fragment = new CellBBSReplyFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName(), item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mBeanCellBBSList = args.getParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_cell_bbs_reply;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellBBSReplyPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论区");
        // The toolbar delete button is shown only when the post's author id equals the logged-in
        // user's id.
        if (mBeanCellBBSList.getUserId().equals(GlobalVariables.getUserId())){
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("删除");
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // False marks a deletion of the whole post; deleteCommentSuccess reads this
                    // flag to decide what to do next.
                    isListItem = false;
                    new SweetAlertDialog(mContext, 3)
                            .setTitleText("提示")
                            .setContentText("是否删除")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Passes 1 as the third argument for the post itself, while
                                    // the row deletion passes 2 with the reply's id.
                                    mPresenter.deleteComment(mBeanCellBBSList.getId(), mBeanCellBBSList.getmCurrentIndex(), 1, mBeanCellBBSList.getCourseOpenId(), mBeanCellBBSList.getOpenClassId());
                                    sweetAlertDialog.dismiss();

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            });
        }else {
            // INVISIBLE hides the button but keeps its space in the toolbar.
            mRightButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage(loading), which performs the actual request.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        //adapter
        mAdapter = new CellBBSReplyAdapter(R.layout.res_item_discuss_reply, null);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);

        //adapter click
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                BeanCellBBSReplyBase.ReplyListBean item = mAdapter.getItem(position);
                // A tap with no item behind it is ignored without opening the reply screen.
                if(item == null){
                    return;
                }
                //回复回复
                BeanAddCellBBSReplyItem addItem = new BeanAddCellBBSReplyItem();
                addItem.setResId(mBeanCellBBSList.getId());
                addItem.setReplyType(2);
                addItem.setUserId(Constant.getUserId());
                addItem.setReplyToUserId(item.getUserId());
                addItem.setReplyToDisplayName(item.getDisplayName());
                addItem.setCourseOpenId(mBeanCellBBSList.getCourseOpenId());
                // The open class id is set only when the post's isMainTeacher value isn't 1;
                // otherwise it stays unset in the request.
                if(mBeanCellBBSList.getIsMainTeacher() != 1){
                    addItem.setOpenClassId(mBeanCellBBSList.getOpenClassId());
                }
                addItem.setSourceType(2);
                addItem.setCellId(mBeanCellBBSList.getCellId());
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), addItem);
                // The post's current index travels to the add screen under "ykt_position".
                bundle.putInt("ykt_position", mBeanCellBBSList.getmCurrentIndex());
                startContainerActivity(AddCellBBSReplyFragment.class.getCanonicalName(), bundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                BeanCellBBSReplyBase.ReplyListBean item = mAdapter.getData().get(position);
                // Only the delete label raises this event, and the adapter registers it only on
                // the user's own replies.
                if (view.getId() == R.id.tv_mark_show_score) {
                    // True marks a single-reply deletion, so success reloads this list instead of
                    // leaving the screen.
                    isListItem = true;
                    new SweetAlertDialog(mContext, 3)
                            .setTitleText("提示")
                            .setContentText("是否删除")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    mPresenter.deleteComment(item.getId(), mBeanCellBBSList.getmCurrentIndex(), 2, mBeanCellBBSList.getCourseOpenId(), mBeanCellBBSList.getOpenClassId());
                                    sweetAlertDialog.dismiss();

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();

                }
            }
        });
    }

    /**
     * Holds which kind of deletion was started most recently; each delete button sets it before
     * showing its dialog.
     */
    boolean isListItem = false;
    @OnClick(R.id.tv_reply)
    public void onClickView(View view){
        if (view.getId() == R.id.tv_reply) {
            BeanAddCellBBSReplyItem addItem = new BeanAddCellBBSReplyItem();
            addItem.setResId(mBeanCellBBSList.getId());
            // Reply to the post: type 1, reply target is the post author.
            addItem.setReplyType(1);
            addItem.setUserId(Constant.getUserId());
            addItem.setReplyToUserId(mBeanCellBBSList.getUserId());
            addItem.setReplyToDisplayName(mBeanCellBBSList.getDisplayName());
            addItem.setCourseOpenId(mBeanCellBBSList.getCourseOpenId());
            if(mBeanCellBBSList.getIsMainTeacher() != 1){
                addItem.setOpenClassId(mBeanCellBBSList.getOpenClassId());
            }
            addItem.setSourceType(2);
            addItem.setCellId(mBeanCellBBSList.getCellId());
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), addItem);
            bundle.putInt("ykt_position", mBeanCellBBSList.getmCurrentIndex());
            startContainerActivity(AddCellBBSReplyFragment.class.getCanonicalName(), bundle);
        }
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early while the views are unbound, when mRefresh is null.
        if (mRefresh == null) return;
        // The spinner is cleared first, so any page type other than loading just stops refreshing;
        // loading turns it back on and requests the replies of this post.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getCellBBSReplyList(mBeanCellBBSList.getId());
                break;
        }
    }

    @Override
    public void getCellBBSReplyListSuccess(BeanCellBBSReplyBase bean) {
        // Each load replaces all reply rows.
        mAdapter.setNewData(bean.getReplyList());

        // The header is added only when none exists, so reloads update the rows but keep the
        // header built on the first load.
        if(mAdapter.getHeaderLayoutCount() == 0){
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.res_headerview_bbs_discuss, mRvList, false);
            ViewHolder vh = new ViewHolder(headerView);
            vh.mTvAuthorName.setText(mBeanCellBBSList.getDisplayName());
            vh.mTvTime.setText(mBeanCellBBSList.getDateCreated());
            vh.mTvContent.setText(mBeanCellBBSList.getContent());
            Rpicasso.getPicasso(mContext)
                    .load(mBeanCellBBSList.getAvatorUrl())
                    .error(R.drawable.defult_avatar)
                    .into(vh.mIvDiscuss);
            // The star bar is shown, read-only, only when the post's current index is 1.
            if(mBeanCellBBSList.getmCurrentIndex() == 1){
                vh.mRatingBar.setVisibility(View.VISIBLE);
                vh.mRatingBar.setStarMark((float) mBeanCellBBSList.getStar());
                vh.mRatingBar.setClickable(false);
            }else {
                vh.mRatingBar.setVisibility(View.GONE);
            }

            // Any exception while collecting preview URLs is printed and swallowed, so the header
            // is still added, only without images.
            try {
                List<String> lists = new ArrayList<>();
                for (FaceTeachImage doc : mBeanCellBBSList.getDocJson()) {
                    lists.add(doc.getDocOssPreview());
                }
                vh.mImageLayout.setImagesData(lists);
            }catch (Exception e){
                e.printStackTrace();
            }
            mAdapter.addHeaderView(headerView);
        }
    }


    /**
     * Holds the header views; the constructor binds them through the generated
     * CellBBSReplyFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.IvDiscuss)
        CircleProgressBar mIvDiscuss;
        @BindView(R.id.rating_bar)
        StarBar mRatingBar;
        @BindView(R.id.tvHeaderDiscuss_AuthorName)
        TextView mTvAuthorName;
        @BindView(R.id.tvHeaderDiscussTime)
        TextView mTvTime;
        @BindView(R.id.tvHeaderDiscussContent)
        RichTextView mTvContent;
        @BindView(R.id.image_layout)
        NineGridView mImageLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void deleteCommentSuccess(String msg) {
        showMessage(msg);
        // After a reply deletion the list is reloaded; after a post deletion a refresh_cell_list
        // event carrying the post's current index is posted and the screen is closed with a back
        // press.
        if(isListItem){
            setCurrentPage(PageType.loading);
        }else {
            MessageEvent msgEvent = new MessageEvent();
            msgEvent.setKey("refresh_cell_list");
            msgEvent.setObj(mBeanCellBBSList.getmCurrentIndex());
            EventBus.getDefault().post(msgEvent);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base class handles the event first; this screen then reloads its replies when an
        // add_cell_bbs_reply event arrives.
        super.onEventMainThread(event);
        //新增课件评论成功队列
        if ("add_cell_bbs_reply".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
