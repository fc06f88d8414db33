/*
 * Shows one discussion topic as a header, a paged list of replies, a reply input box, and praise
 * and delete actions. The cell id comes from the arguments. setCurrentPage(loading) resets the
 * page to 0 and asks the presenter for topic info, and topicInfoSuccess rebuilds the header and
 * then replaces or appends the replies. Each user change (praise, unpraise, new reply, deleted
 * reply) ends in a success callback that calls setCurrentPage(loading), so the screen reloads from
 * page 0 instead of patching rows. mBeanIcveTopicInfo, mTopicId and mPraise are set only after a
 * successful load, and sending, praising and opening a reply all read them.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo.IcveReplyInfoFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 描述：讨论话题详情界面fragment
 */
public class IcveTopicInfoFragment extends BaseMvpFragment<IcveTopicInfoPresenter> implements IcveTopicInfoContract.View, View.OnClickListener {

    public static final String TAG = "IcveTopicInfoFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Id read from the arguments in onCreate and sent with every topic-info request.
     */
    private String mCellId;
    /**
     * Id of the loaded topic, passed to the reply-detail screen as topicId; it is null until the
     * first successful load.
     */
    private String mTopicId;
    private IcveTopicInfoAdapter mAdapter;
    /**
     * Taken from isCurrUser of the latest response. It picks the filled or empty like icon and
     * decides whether a tap removes or adds praise.
     */
    private boolean mPraise;
    private BeanIcveTopicInfoBase.BeanIcveTopicInfo mBeanIcveTopicInfo;
    /**
     * Page of the last request or response; 0 means a fresh load.
     */
    private int mCurrentPage = 0;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_send)
    TextView mIvSend;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;

    /**
     * Stores the cell id under ykt_cell_id, the key that onCreate reads back.
     */
    public static IcveTopicInfoFragment newInstance(String mCellId) {
        IcveTopicInfoFragment fragment = new IcveTopicInfoFragment();
        Bundle args = new Bundle();
        args.putString("ykt_cell_id", mCellId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCellId = bundle.getString("ykt_cell_id");
        }
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through the same loading path as every other reload.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // The adapter starts with no data; the first topic-info response fills it.
        mAdapter = new IcveTopicInfoAdapter(R.layout.icve_item_topic_info, null);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Hands the tapped reply's id and the topic id to the reply-detail screen.
                bundle.putString("replyId", Objects.requireNonNull(mAdapter.getItem(position)).getId());
                bundle.putString("topicId", mTopicId);
                startContainerActivity(IcveReplyInfoFragment.class.getCanonicalName(), bundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_trash) {
                    deleteTopic(Objects.requireNonNull(mAdapter.getItem(position)).getId(), view);
                }
            }
        });

        // Requests the next page number, and topicInfoSuccess then sets mCurrentPage from the
        // response's page. For example, requesting page 1 after page 0 appends the returned
        // replies.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage += 1;
            mPresenter.topicInfo(mCellId, mCurrentPage);
        }, mRvList);

        // throttleFirst drops further taps within 4 seconds of the first, so one burst of taps
        // posts one reply. The subscription ends when the fragment's view is destroyed.
        RxView.clicks(mIvSend)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribe((object) -> clickComments());
    }

    /**
     * Opens a bottom popup with the edit option hidden. Only its delete choice calls the
     * presenter; cancel does nothing. The method always returns true.
     */
    public boolean deleteTopic(String id, View view) {
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onDelete() {
                mPresenter.deleteReply(id);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onEdit() {

            }
        });

        Animation itemAnimation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // setFillAfter(true) keeps the animated popup parts in their final position after the
        // slide ends.
        itemAnimation.setFillAfter(true);

        ppwEditView.getPpwAnim().startAnimation(itemAnimation);
        ppwEditView.getTvCancel().startAnimation(itemAnimation);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return true;
    }

    /**
     * Empty text shows a toast and sends nothing. Text sent before the topic has loaded is dropped
     * without a message.
     */
    private void clickComments() {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
            return;
        }
        if (mBeanIcveTopicInfo == null) {
            return;
        }
        // Posts the reply against the loaded topic's id; saveReplySuccess then clears the box and
        // reloads.
        mPresenter.saveReply(content, mBeanIcveTopicInfo.getId(), 0, "");
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论区");
    }


    /**
     * Holds the header views; a new one is bound each time topicInfoSuccess inflates the header.
     */
    static class ViewHolder {
        @BindView(R.id.iv_profile)
        CircleProgressBar mIvProfile;
        @BindView(R.id.tv_displayName)
        TextView mTvDisplayName;
        @BindView(R.id.tv_dateCrate)
        TextView mTvDateCrate;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        HtmlView mTvContent;
        @BindView(R.id.tv_praise_number)
        TextView mTvPraiseNumber;
        @BindView(R.id.iv_btn_praise)
        ImageView mIvBtnPraise;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void topicInfoSuccess(BeanIcveTopicInfoBase beanIcveTopicInfoBase) {
        mPraise = beanIcveTopicInfoBase.isCurrUser();
        // The first element of the response list is taken as the topic itself. Its id is reused
        // for praise, for new replies and for reply detail.
        mBeanIcveTopicInfo = beanIcveTopicInfoBase.getList().get(0);
        mTopicId = mBeanIcveTopicInfo.getId();
        // Any old header is removed first, so each reload shows one header built from the new
        // data.
        if (mAdapter.getHeaderLayoutCount() != 0) {
            mAdapter.removeAllHeaderView();
        }
        if (mAdapter.getHeaderLayoutCount() == 0) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.icve_item_headview_topic_info, mRvList, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mIvBtnPraise.setOnClickListener(this);
            viewHolder.mTvTitle.setText(mBeanIcveTopicInfo.getTitle());

            if (mPraise) {
                viewHolder.mIvBtnPraise.setImageResource(R.drawable.ic_svg_like_press);
            } else {
                viewHolder.mIvBtnPraise.setImageResource(R.drawable.ic_svg_like);
            }

            viewHolder.mTvDisplayName.setText(mBeanIcveTopicInfo.getUsername());
            viewHolder.mTvDateCrate.setText(mBeanIcveTopicInfo.getTime());
            viewHolder.mTvContent.setText(Html.fromHtml(mBeanIcveTopicInfo.getContent()));
            // With no avatar URL, no image is loaded into the profile view.
            if (!TextUtils.isEmpty(mBeanIcveTopicInfo.getAvator())) {
                Rpicasso.getPicasso(getContext())
                        .load(mBeanIcveTopicInfo.getAvator())
                        .error(R.drawable.defult_avatar)
                        .placeholder(R.drawable.defult_avatar)
                        .into(viewHolder.mIvProfile);
            }

            // A total of 0 hides the praise line but keeps its space. Otherwise the line joins the
            // returned name, "等", the total and "人点赞"; for example, a total of 3 shows the name
            // followed by 等3人点赞.
            if (beanIcveTopicInfoBase.getStatPraise().getTotal() == 0) {
                viewHolder.mTvPraiseNumber.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mTvPraiseNumber.setVisibility(View.VISIBLE);
                viewHolder.mTvPraiseNumber.setText(beanIcveTopicInfoBase.getStatPraise().getName() + "等" + beanIcveTopicInfoBase.getStatPraise().getTotal() + "人点赞");
            }
            mAdapter.addHeaderView(view);

        }
        // The page comes back as a string. Page 0 replaces the list; any other page appends to it.
        mCurrentPage = Integer.parseInt(beanIcveTopicInfoBase.getPage());
        if (mCurrentPage == 0) {
            mAdapter.setNewData(beanIcveTopicInfoBase.getReply());
        } else {
            mAdapter.addData(beanIcveTopicInfoBase.getReply());
        }

        mAdapter.loadMoreComplete();
        // Load-more stays on only while the adapter holds at least 10 replies in total across all
        // pages: 7 replies turn it off, 12 keep it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= 10);

    }

    @Override
    public void deletePraiseSuccess(BeanIcvePraiseBase beanIcvePraiseBase) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void praiseSuccess(BeanIcvePraiseBase beanIcvePraiseBase) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void saveReplySuccess(BeanBase beanBase) {
        mEtContent.getText().clear();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void deleteReplySuccess(BeanBase beanBase) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType currentPageType) {
        // Every state first stops the spinner. Only loading turns it back on and requests page 0,
        // noData ends load-more, and other page types just stop the spinner.
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        switch (currentPageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 0;
                mPresenter.topicInfo(mCellId, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveTopicInfoPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_topic_info;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        // A tap removes praise when mPraise is set and adds it otherwise. Either success reloads
        // the topic, which refreshes mPraise and the icon.
        if (v.getId() == R.id.iv_btn_praise) {
            if (mPraise) {
                mPresenter.deletePraise(mBeanIcveTopicInfo.getId());
            } else {
                mPresenter.praise(mBeanIcveTopicInfo.getId());
            }
        }

    }
}
