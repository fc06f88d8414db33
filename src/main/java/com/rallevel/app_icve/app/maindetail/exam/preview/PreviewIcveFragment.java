/*
 * Shows the result summary of a submitted exam for one cell and lets the user open the test screen
 * from it. The cell id, name and status arrive as fragment arguments, and the name titles the
 * toolbar. When the page enters its loading state, the presenter fetches the result by cell id.
 * The reply fills in the submit time, the correct count and the question total, and lays out one
 * colored, numbered square per question. Tapping the analysis button reopens the same cell in
 * IcveTestFragment with the same three arguments.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.app.maindetail.exam.doing.IcveTestFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class PreviewIcveFragment extends BaseMvpFragment<PreviewIcvePresenter> implements PreviewIcveContract.View {
    @BindView(R2.id.mTvSubmitTime)
    TextView mTvSubmitTime;
    @BindView(R2.id.mTvRightNum)
    TextView mTvRightNum;
    @BindView(R2.id.mTvToatlNum)
    TextView mTvToatlNum;
    @BindView(R2.id.mLine)
    LinearLayout mLine;

    /**
     * Read once in onCreate from the arguments; each stays null if no arguments were set.
     */
    private String mCellId;
    private String mCellName;
    private String mStatus;

    /**
     * These bundle keys are the ones onCreate reads back and onViewClicked forwards, so the three
     * must stay in step.
     */
    public static PreviewIcveFragment newInstance(String cellId,String mCellName,String status) {
        PreviewIcveFragment fragment = new PreviewIcveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_cell_id", cellId);
        bundle.putString("ykt_cell_name", mCellName);
        bundle.putString("ykt_status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCellId = getArguments().getString("ykt_cell_id");
            mCellName = getArguments().getString("ykt_cell_name");
            mStatus = getArguments().getString("ykt_status");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // Relies on mCellName having been read in onCreate; a missing argument leaves the title
        // empty.
        mToolbarTitle.setText(mCellName);
    }

    @Override
    public void initView() {

    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_preview_exam;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewIcvePresenter();
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Only the loading state starts the fetch; every other page type falls through and does
        // nothing here.
        switch (currentPage) {
            case loading:
                mPresenter.getCorrect(mCellId);
                break;
        }
    }


    @Override
    public void getCorrectSuccess(BeanIcveExam data) {
        // Each value is shown as concatenated text, so a null field would show as "null".
        mTvSubmitTime.setText("提交时间：" + data.getTime());
        mTvRightNum.setText("" + data.getCorrect());
        mTvToatlNum.setText("共：" + data.getCount() + "题");

        // Passes the fragment's own context, which is also used to inflate each cell.
        showCircleGalley(mLine,data.getList(), mContext);
    }

    // Lays out numbered question cells in rows of eight, colored by correctness
    private void showCircleGalley(LinearLayout mLine, List<BeanIcveExam.IcveExamDetail> list, Context mContext) {
        // A null or empty list hides the grid and returns before clearing, so any old rows stay in
        // place but hidden.
        if (list == null || list.isEmpty()) {
            mLine.setVisibility(View.GONE);
            return;
        }
        mLine.setVisibility(View.VISIBLE);
        // Clearing first means a second successful reply rebuilds the rows rather than appending
        // to them.
        mLine.removeAllViewsInLayout();

        LinearLayout scrollView = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at indexes 0, 8, 16 and so on.
            if (i % 8 == 0) {
                scrollView = new LinearLayout(this.mContext);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_circle, null);
            // Each cell is a square whose side is one eighth of the display width minus
            // CommonUtil.getPx(44), so eight cells fit in one row.
            mTextView.setLayoutParams(new LinearLayout.LayoutParams((CommonUtil.getDisWidth() - CommonUtil.getPx(44)) / 8, (CommonUtil.getDisWidth() - CommonUtil.getPx(44)) / 8));
            mTextView.setText("" + (i + 1));
            // Correct answers use the main color, and all others use red.
            if (list.get(i).isCorrect()) {
                mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mainColor));
            } else {
                mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
            }
            CommonUtil.setMargins(mTextView, 5, 5, 5, 5);
            scrollView.addView(mTextView);
            // A row is attached once it holds eight cells or the last cell has been added; with 10
            // questions, indexes 7 and 9 attach rows of eight and two.
            if (((i != 0) && ((i + 1) % (8) == 0) || i == list.size() - 1)) {
                mLine.addView(scrollView);
            }

        }
    }


    @OnClick(R2.id.mTvAnlys)
    public void onViewClicked() {
        // Forwards the same id, status and name under the keys newInstance uses, so the test
        // screen opens on this cell.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_status", mStatus);
        bundle.putString("ykt_cell_name", mCellName);
        startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
    }
}
