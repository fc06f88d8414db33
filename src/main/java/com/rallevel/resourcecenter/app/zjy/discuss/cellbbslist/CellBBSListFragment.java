/*
 * Lists the discussion posts of one cell for one tab position, loading them page by page through
 * the presenter. fetchData, pull-to-refresh, a finished delete and matching bus events all call
 * setCurrentPage(loading), which restarts at page 1; getCellBBSListSuccess then replaces or
 * appends rows and advances currentPage, which load-more reuses. Tapping a row opens
 * CellBBSErrorFragment at position 4 and CellBBSReplyFragment elsewhere, each given the post with
 * the ids it needs. The floating button starts a new post, and a long press offers deletion when
 * the row allows it.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs.AddCellBBSFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror.CellBBSErrorFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply.CellBBSReplyFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class CellBBSListFragment extends BaseMvpLazyFragment<CellBBSListPresenter> implements CellBBSListContract.IView, BaseAdapter.OnItemLongClickListener {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.floating_button)
    FloatingActionButton floatingButton;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private String mOpenClassId, mCourseOpenId, mCellId;
    /**
     * Next page to request: reset to 1 by setCurrentPage and raised after each successful load, so
     * once page 1 arrives it is 2 and load-more asks for page 2.
     */
    private int currentPage = 1;

    /**
     * Tab position from the arguments; it picks the row layout, the adapter branch, which detail
     * screen opens and which bus events this list reacts to.
     */
    private int mCurrentIndex;

    private CellBBSListAdapter mAdapter;

    /**
     * Latest list response, read for its isMainTeacher flag; null until the first load succeeds.
     */
    private BeanCellBBSListBase mBeanCellBBSListBase;

    /**
     * These keys must match the ones read in onCreate; currentIndex travels as "ykt_position".
     */
    public static CellBBSListFragment newInstance(String courseOpenId, String openClassId, String cellId, int currentIndex) {
        CellBBSListFragment fragment = new CellBBSListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_cell_id", cellId);
        bundle.putInt("ykt_position", currentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOpenClassId = arguments.getString("ykt_open_class_id");
            mCellId = arguments.getString("ykt_cell_id");
            mCurrentIndex = arguments.getInt("ykt_position");
            mCourseOpenId = arguments.getString("ykt_course_open_id");
        }
    }

    @Override
    public void initView() {
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Position 1 gets its own row layout, matching the adapter branch that also binds a
        // rating_bar view.
        if (mCurrentIndex == 1) {
            mAdapter = new CellBBSListAdapter(R.layout.res_item_topics_bbs, null);
        } else {
            mAdapter = new CellBBSListAdapter(R.layout.res_item_topics, null);
        }
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BeanCellBBSListBase.BeanCellBBSList item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // The setters below change the adapter's own row object before it is parcelled. The
            // error screen needs the main-teacher flag and class ids to send an accept request;
            // the reply screen also gets the tab position and cell id.
            if (mCurrentIndex == 4) {
                item.setIsMainTeacher(mBeanCellBBSListBase.getIsMainTeacher());
                Bundle args = new Bundle();
                item.setOpenClassId(mOpenClassId);
                item.setCourseOpenId(mCourseOpenId);
                args.putParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName(), item);
                startContainerActivity(CellBBSErrorFragment.class.getCanonicalName(), args);
            } else {
                item.setmCurrentIndex(mCurrentIndex);
                item.setCellId(mCellId);
                item.setCourseOpenId(mCourseOpenId);
                item.setOpenClassId(mOpenClassId);
                item.setIsMainTeacher(mBeanCellBBSListBase.getIsMainTeacher());
                Bundle args = new Bundle();
                args.putParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName(), item);
                startContainerActivity(CellBBSReplyFragment.class.getCanonicalName(), args);
            }

        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage already points at the page after the last one loaded.
                mPresenter.getCellBBSList(mCourseOpenId, mOpenClassId, mCellId, mCurrentIndex, currentPage);
            }
        }, mRvList);
    }

    @OnClick(R2.id.floating_button)
    public void onViewClicked() {
        BeanAddCellBBSReplyItem addCellBBSReplyItem = new BeanAddCellBBSReplyItem();
        addCellBBSReplyItem.setCourseOpenId(mCourseOpenId);
        addCellBBSReplyItem.setOpenClassId(mOpenClassId);
        // With no list response yet the method returns and nothing opens.
        if (mBeanCellBBSListBase == null) return;
        if (mBeanCellBBSListBase.getIsMainTeacher() != 1) {
            addCellBBSReplyItem.setOpenClassId(addCellBBSReplyItem.getOpenClassId());
        }
        addCellBBSReplyItem.setCellId(mCellId);
        addCellBBSReplyItem.setUserId(Constant.getUserId());
        addCellBBSReplyItem.setSourceType(2);
        addCellBBSReplyItem.setPosition(mCurrentIndex);
        // Role 1, or any role while the host activity's simple name equals VideoActivity.TAG,
        // posts the draft on the bus under "NewAddCellBBSFragment"; otherwise AddCellBBSFragment
        // opens in a container activity with the draft and the position.
        if (Constant.getRole() == 1) {
            MessageEvent event = new MessageEvent();
            event.setKey("NewAddCellBBSFragment");
            event.setObj(addCellBBSReplyItem);
            EventBus.getDefault().post(event);
        } else {
            if (TextUtils.equals(VideoActivity.TAG, getActivity().getClass().getSimpleName())) {
                MessageEvent event = new MessageEvent();
                event.setKey("NewAddCellBBSFragment");
                event.setObj(addCellBBSReplyItem);
                EventBus.getDefault().post(event);
            } else {
                Bundle args = new Bundle();
                args.putInt("ykt_position", mCurrentIndex);
                args.putParcelable(BeanAddCellBBSReplyItem.class.getCanonicalName(), addCellBBSReplyItem);
                startContainerActivity(AddCellBBSFragment.class.getCanonicalName(), args);
            }
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CellBBSListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_float;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early while the views are not bound. The spinner is stopped first, so any page
        // type other than loading only leaves it off; loading turns it back on, resets to page 1
        // and requests that page.
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                currentPage = 1;
                mPresenter.getCellBBSList(mCourseOpenId, mOpenClassId, mCellId, mCurrentIndex, currentPage);
                break;
        }
    }

    @Override
    public void getCellBBSListSuccess(BeanCellBBSListBase bean) {
        this.mBeanCellBBSListBase = bean;
        // currentPage 1 marks a fresh load, so rows are replaced; later pages are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only while a full page comes back: with page size 10, a page of 10
        // rows keeps it on and a page of 7 turns it off.
        mAdapter.setEnableLoadMore(bean.getList().size() == bean.getPagination().getPageSize());
        mAdapter.setmIndex(mCurrentIndex);
        currentPage++;
    }

    @Override
    public void deleteCommentSuccess(BeanBase bean) {
        // After a delete the whole list reloads from page 1 instead of removing the row locally.
        showMessage(bean.getMsg());
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        // Long-press on a position past the data does nothing.
        if (position >= mAdapter.getData().size()) {
            return false;
        }
        final BeanCellBBSListBase.BeanCellBBSList item = mAdapter.getData().get(position);
        // Rows whose isPowerDelete is not 1 get a toast, and false leaves the long press
        // unconsumed.
        if (item.getIsPowerDelete() != 1) {
            showMessage("您无权操作此条目");
            return false;
        }
        PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onDelete() {
                if (mPresenter != null) {
                    // Checks the position again because the list may have been reloaded while the
                    // popup was open; the request still uses the item captured when the popup
                    // opened, with a fixed 1 as the third argument.
                    if (position >= mAdapter.getData().size()) return;
                    mPresenter.deleteComment(item.getId(), mCurrentIndex, 1, mCourseOpenId, mOpenClassId);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // One animation with fillAfter runs on the popup body, the cancel view and the hidden edit
        // view, so they slide in together and stay at the end position.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        anim.setFillAfter(true);
        ppwEditView.getPpwAnim().startAnimation(anim);
        ppwEditView.getTvCancel().startAnimation(anim);
        ppwEditView.getTvEdit().setVisibility(View.GONE);
        ppwEditView.getTvEdit().startAnimation(anim);
        ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Both keys reload only when the event's object equals this fragment's tab position, so
        // lists for other tabs on the same bus ignore them.
        if ("add_cell_bbs".equals(event.getKey())
                && mCurrentIndex == (int) event.getObj()) {
            setCurrentPage(PageType.loading);
        }
        if ("refresh_cell_list".equals(event.getKey())
                && mCurrentIndex == (int) event.getObj()) {
            setCurrentPage(PageType.loading);
        }
    }
}
