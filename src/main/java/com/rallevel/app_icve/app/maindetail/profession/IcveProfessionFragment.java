/*
 * Shows every profession project grouped into up to five collapsible sections in a four-column
 * grid, with a name search laid over it. A pull-to-refresh calls setCurrentPage(loading), which
 * asks the presenter for data. The presenter's getProfessionSuccess rebuilds the sections and a
 * flat list of all projects that the search filters. While the trimmed search text is non-empty,
 * touches and item clicks on the main list are blocked, and results show in a second adapter.
 * Tapping a project in either list opens IcveProfessionMainFragment in a container activity with
 * the project's name and id.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.app.maindetail.profession.bean.ProfessionSection;
import com.rallevel.app_icve.app.maindetail.professiondetail.IcveProfessionMainFragment;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class IcveProfessionFragment extends BaseMvpFragment<IcveProfessionPresenter> implements IcveProfessionContract.IView {

    public static final String TAG = "IcveProfessionFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.recycle_search)
    RecyclerView recycleSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private IcveProfessionAdapter mAdapter;
    /**
     * The list handed to the adapter through setNewData; the main list's item click looks up
     * positions in it.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    /**
     * Trimmed current search text; empty means no search is active, and the touch guards and the
     * item click all test it.
     */
    private String mSearchBox = "";
    /**
     * Every project from all sections, rebuilt on each successful load; the search scans only this
     * list.
     */
    private List<BeanProfessionBase.BeanProfession> mBProfessionList = new ArrayList<>();
    private IcveProfessionSearchAdapter mSearchAdapter;

    @Override
    protected int setLayout() {
        return R.layout.icve_recyclerview_refresh_head;
    }

    public static IcveProfessionFragment newInstance() {
        IcveProfessionFragment fragment = new IcveProfessionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveProfessionPresenter();
    }

    @Override
    public void initView() {
        viewInit();
        mMultiItemEntities = new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh runs the same path as a first load: spinner on, then a presenter
        // request.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // The adapter starts empty and gets its rows in getProfessionSuccess.
        mAdapter = new IcveProfessionAdapter(null);
        mRvList.addItemDecoration(new RecyclerViewDecoration(5));
        mRvList.setBackgroundColor(Color.WHITE);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children take one of four spans and headers take all four, so a section with 6
                // children lays out as a header row, then a row of 4 and a row of 2.
                return mAdapter.getItemViewType(position) == IcveProfessionAdapter.CHILD_CELL ? 1 : manager.getSpanCount();
            }
        });
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(manager);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks on the main list are ignored while a search is active, since the search panel
            // sits over it.
            if (!TextUtils.isEmpty(mSearchBox)) {
                return;
            }
            // Only project entries navigate; header items fall through without effect.
            if (mMultiItemEntities.get(position) instanceof BeanProfessionBase.BeanProfession) {
                BeanProfessionBase.BeanProfession profession = (BeanProfessionBase.BeanProfession) mMultiItemEntities.get(position);
                Bundle bundle = new Bundle();
                // The search result click sends the same two keys, so change both together.
                bundle.putString("ykt_cell_name", profession.getProjectName());
                bundle.putString("ykt_id", profession.getId());
                startContainerActivity(IcveProfessionMainFragment.class.getCanonicalName(), bundle);
            }

        });
        searchInit();

    }

    private void searchInit() {

        // While a search term is entered, touches on the underlying list are swallowed
        mRefresh.setOnTouchListener((v, event) -> {
            if (!TextUtils.isEmpty(mSearchBox)) {
                return true;
            }
            return false;

        });

        // mSearchList is shared by the text watcher and the click listener, so a clicked position
        // indexes the same list last passed to replaceData.
        mSearchAdapter = new IcveProfessionSearchAdapter(R.layout.item_search_layout, null);
        recycleSearch.setAdapter(mSearchAdapter);
        List<BeanProfessionBase.BeanProfession> mSearchList = new ArrayList<>();
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Trimming makes whitespace-only input count as empty, which hides the panel and
                // turns the guards off.
                mSearchBox = s.toString().trim();
                // Cleared before filtering so matches for the previous text do not linger.
                mSearchList.clear();
                if (TextUtils.isEmpty(mSearchBox)) {
                    // INVISIBLE hides the panel but keeps its layout space.
                    llSearch.setVisibility(View.INVISIBLE);
                    return;

                }
                for (BeanProfessionBase.BeanProfession profession : mBProfessionList) {
                    // A plain case-sensitive substring test: typing "ware" matches "Software", but
                    // "soft" does not.
                    if (profession.getProjectName().contains(mSearchBox)) {
                        mSearchList.add(profession);
                    }
                }
                llSearch.setVisibility(View.VISIBLE);
                mSearchAdapter.replaceData(mSearchList);
            }
        });
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            BeanProfessionBase.BeanProfession profession = mSearchList.get(position);
            KLog.i(TAG, " profession is  " + profession.toString());
            Bundle bundle = new Bundle();
            bundle.putString("ykt_cell_name", profession.getProjectName());
            bundle.putString("ykt_id", profession.getId());
            startContainerActivity(IcveProfessionMainFragment.class.getCanonicalName(), bundle);
        });

        mRvList.setOnTouchListener((v, event) -> {
            if (!TextUtils.isEmpty(mSearchBox)) {
                return true;
            }
            return false;
        });

    }

    @Override
    public void initTopView(View view) {

    }

    @Override
    public void getProfessionSuccess(BeanProfessionBase beanProfession) {
        // Both lists are cleared first so a refresh replaces the old data instead of appending to
        // it.
        mMultiItemEntities.clear();
        mBProfessionList.clear();
        List<MultiItemEntity> data = new ArrayList<>();
        // Each of the five source lists becomes a section only if it is non-null and non-empty,
        // and sections keep this fixed order; every child also goes into mBProfessionList for
        // search.
        if (beanProfession.getGovList() != null && beanProfession.getGovList().size() != 0) {
            ProfessionSection professionSection = new ProfessionSection("国家级项目");
            for (BeanProfessionBase.BeanProfession childItemType : beanProfession.getGovList()) {
                mBProfessionList.add(childItemType);
                professionSection.addSubItem(childItemType);
            }
            data.add(professionSection);
        }
        if (beanProfession.getSjList() != null && beanProfession.getSjList().size() != 0) {
            ProfessionSection professionSection = new ProfessionSection("省级项目");
            for (BeanProfessionBase.BeanProfession childItemType : beanProfession.getSjList()) {
                mBProfessionList.add(childItemType);
                professionSection.addSubItem(childItemType);
            }
            data.add(professionSection);
        }
        if (beanProfession.getSchoolList() != null && beanProfession.getSchoolList().size() != 0) {
            ProfessionSection professionSection = new ProfessionSection("校级项目");
            for (BeanProfessionBase.BeanProfession childItemType : beanProfession.getSchoolList()) {
                mBProfessionList.add(childItemType);
                professionSection.addSubItem(childItemType);
            }
            data.add(professionSection);
        }
        if (beanProfession.getQyList() != null && beanProfession.getQyList().size() != 0) {
            ProfessionSection professionSection = new ProfessionSection("企业项目");
            for (BeanProfessionBase.BeanProfession childItemType : beanProfession.getQyList()) {
                mBProfessionList.add(childItemType);
                professionSection.addSubItem(childItemType);
            }
            data.add(professionSection);
        }
        if (beanProfession.getXhList() != null && beanProfession.getXhList().size() != 0) {
            ProfessionSection professionSection = new ProfessionSection("学会项目");
            for (BeanProfessionBase.BeanProfession childItemType : beanProfession.getXhList()) {
                mBProfessionList.add(childItemType);
                professionSection.addSubItem(childItemType);
            }
            data.add(professionSection);
        }
        mMultiItemEntities.addAll(data);
        mAdapter.setNewData(mMultiItemEntities);
        // Opens the first section once the new data is set, with animation.
        mAdapter.expand(0, true);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // The failure path also stops the refresh spinner before showing the toast.
        mRefresh.setRefreshing(false);
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType page_type) {
        switch (page_type) {
            case loading:
                // Only the loading page type does anything; the others are ignored.
                mRefresh.setRefreshing(true);
                mPresenter.getProfession();
                break;
            default:
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_search) {
            viewSearch();
        }
    }

    /**
     * Shows the search field in place of the title and search icon; viewInit restores the toolbar
     * to the opposite state.
     */
    private void viewSearch() {
        etSearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.INVISIBLE);
        toolTitle.setVisibility(View.INVISIBLE);

    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Sets the starting toolbar: title and search icon visible, search field hidden.
     */
    public void viewInit() {
        ivSearch.setVisibility(View.VISIBLE);
        toolTitle.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.INVISIBLE);
        toolTitle.setText("全部专业");

    }
}
