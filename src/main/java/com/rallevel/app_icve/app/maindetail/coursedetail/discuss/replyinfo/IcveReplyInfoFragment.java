/*
 * Shows one discussion reply with its comments and lets the user add a comment or delete one.
 * Every load goes through setCurrentPage(PageType.loading), which asks the presenter for the reply
 * by id. Pull-to-refresh, a saved comment and a deleted comment all re-enter that path.
 * replyInfoSuccess keeps the first reply of the result in mBeanIcveReply, builds the header once,
 * and feeds the reply's comments to the adapter. Sending a comment needs that loaded reply,
 * because its id is passed with the topic id to saveReply.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo;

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
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.concurrent.TimeUnit;

//话题详情
public class IcveReplyInfoFragment extends BaseMvpFragment<IcveReplyInfoPresenter> implements IcveReplyInfoContract.View {
    public static final String TAG = "IcveReplyInfoFragment";

    /**
     * Argument keys: newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "replyId";       //回复id
    private static final String ARG_PARAM2 = "topicId";       //话题id

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.fl_comment)
    FrameLayout mFlComment;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.root_view)
    LinearLayout mRootView;
    @BindView(R2.id.iv_send)
    TextView mIvSend;
    private String mReplyId;                        //回复id
    private String mTopicId;
    private IcveReplyInfoAdapter mAdapter;
    private BeanIcveReplyBase.BeanIcveReply mBeanIcveReply;

    public static IcveReplyInfoFragment newInstance(String replyId, String topicId) {
        IcveReplyInfoFragment fragment = new IcveReplyInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, replyId);
        args.putString(ARG_PARAM2, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both ids stay null, and the later presenter calls receive null.
        if (getArguments() != null) {
            mReplyId = bundle.getString(ARG_PARAM1);
            mTopicId = bundle.getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_topic_info;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("讨论区");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh takes the same loading path as the other reloads.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // The adapter starts with null data; rows arrive through setNewData in replyInfoSuccess.
        mAdapter = new IcveReplyInfoAdapter(R.layout.icve_item_reply_info, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        //删除回复
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only the trash icon is handled; it is the only child view the comment adapter
                // registers for clicks.
                if (view.getId() == R.id.iv_trash) {
                    deleteReply(mAdapter.getItem(position).getId(), view);
                }
            }
        });
        // The click stream is disposed when the view is destroyed. throttleFirst passes the first
        // click and drops the rest inside its window.
        RxView.clicks(mIvSend)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(4, TimeUnit.SECONDS)//4秒钟内不能重复点击
                .subscribe((object) -> {
                    clickComments();
                });
    }

    /**
     * 删除回复
     */
    public boolean deleteReply(final String replyId, View view) {
        // Only onDelete acts. The edit entry is hidden below, and cancel does nothing here.
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onDelete() {
                mPresenter.deleteReply(replyId);
            }

            @Override
            public void onCancel() {

            }
        });
        // One animation instance with fillAfter drives both the panel and the cancel button, so
        // both keep its final frame.
        Animation ppwEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        ppwEnterAnim.setFillAfter(true);
        ppwEditView.getPpwAnim().startAnimation(ppwEnterAnim);
        ppwEditView.getTvCancel().startAnimation(ppwEnterAnim);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        // Shown at the bottom of the window that holds the clicked trash icon.
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return true;
    }

    /**
     * 点击发布评论
     */
    private void clickComments() {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("回复内容不能为空");
            return;
        }
        // Before the first successful load there is no reply to attach the comment to, so the
        // click is ignored without a message.
        if (mBeanIcveReply == null) {
            return;
        }
        mPresenter.saveReply(content, mTopicId, 0, mBeanIcveReply.getId());
    }

    @Override
    public void saveReplySuccess(BeanBase beanBase) {
        // The input is cleared only on success, so the text stays in place if no success arrives.
        mEtContent.getText().clear();
        //刷新
        setCurrentPage(PageType.loading);
    }

    @Override
    public void deleteReplySuccess(BeanBase beanBase) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void replyInfoSuccess(BeanIcveReplyBase beanIcveReplyBase) {
        // The first entry of the list is taken as the reply itself; its comment list fills the
        // rows below the header.
        mBeanIcveReply = beanIcveReplyBase.getList().get(0);
        // The header is built only while none exists, so refreshes do not stack headers. Its texts
        // and avatar are set only at that time.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            LinearLayout headView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.icve_item_headview_reply_info, mRvList, false);
            ViewHolder viewHolder = new ViewHolder(headView);
            viewHolder.mTvDisplayName.setText(mBeanIcveReply.getUsername());
            viewHolder.mTvDateCrate.setText(mBeanIcveReply.getTime());
            viewHolder.mTvContent.setText(Html.fromHtml(mBeanIcveReply.getContent()));
            // An empty avatar URL skips loading and leaves the layout's image. A failed load shows
            // the default avatar.
            if (!TextUtils.isEmpty(mBeanIcveReply.getAvator())) {
                Rpicasso.getPicasso(getContext())
                        .load(mBeanIcveReply.getAvator())
                        .error(R.drawable.defult_avatar)
                        .placeholder(R.drawable.defult_avatar)
                        .into(viewHolder.mIvProfile);
            }
            mAdapter.addHeaderView(headView);
        }
        mAdapter.setNewData(beanIcveReplyBase.getList().get(0).getComment());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Returns early while mRefresh is not bound, so presenter callbacks that arrive without a
        // view do nothing.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first and switched back on only for loading, so any other page
        // type just ends the refresh.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.replyInfo(mReplyId);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveReplyInfoPresenter();
    }

    /**
     * Holds the header views. ButterKnife fills its fields in the constructor, so they can be used
     * right after new.
     */
    static class ViewHolder {
        @BindView(R2.id.iv_profile)
        CircleProgressBar mIvProfile;
        @BindView(R2.id.tv_displayName)
        TextView mTvDisplayName;
        @BindView(R2.id.tv_content)
        HtmlView mTvContent;
        @BindView(R2.id.tv_dateCrate)
        TextView mTvDateCrate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
