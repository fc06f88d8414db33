/*
 * Runs a quiz as a ViewPager with one DoingQuestionFragment page per question. The status argument
 * selects the mode: "1" fetches the error analysis and shows read-only pages, while any other
 * value fetches the test and collects answers through onClick. When the base class enters the
 * loading state, the presenter is asked for the data, and its success callback numbers the
 * questions and builds the pages. The Previous and Next buttons move between pages. Next on the
 * last page opens a confirmation dialog that submits the collected answers as JSON, and a
 * successful submit leaves the screen.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.exam.BeanAnswer;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

public class IcveTestFragment extends BaseMvpFragment<IcveTestPresenter> implements IcveTestContract.View,
        DoingQuestionFragment.onClickListener {


    @BindView(R2.id.tv_previous)
    TextView mTvPrevious;
    @BindView(R2.id.tv_next)
    TextView mTvNext;

    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;


    private String cellId;
    private String status;
    private String cellName;
    private BeanIcveExam mExamBase;
    /**
     * Holds at most one entry per equal BeanAnswer, ordered by when each was last changed; the
     * whole list is serialised on submit.
     */
    private ArrayList<BeanAnswer> answers = new ArrayList<>();

    public static IcveTestFragment newInstance(String cellId, String cellName, String status) {
        IcveTestFragment fragment = new IcveTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_cell_id", cellId);
        bundle.putString("ykt_cell_name", cellName);
        bundle.putString("ykt_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            cellId = bundle.getString("ykt_cell_id");
            cellName = bundle.getString("ykt_cell_name");
            status = bundle.getString("ykt_status");
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_exam_questions;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new IcveTestPresenter();
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(cellName);
    }

    private FixPagerAdapter mPagerAdapter;
    /**
     * Zero-based index of the selected page, kept current by onPageSelected and used by both
     * buttons.
     */
    private int mCurrentPosition = 0;

    @Override
    public void initView() {
        mPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        // The listener reads mExamBase, which the success callbacks set before attaching the
        // adapter, so pages only exist once it is non-null.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page in answering mode the Next label switches to the submit text;
                // with 5 questions, position 4 shows submit and position 3 shows next.
                if (position + 1 == mExamBase.getList().size() && !"1".equals(status)) {
                    mTvNext.setText("提交");
                } else {
                    mTvNext.setText("下一题");
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Positions are zero-based, so position 2 of 5 questions shows "3/5".
                String mes = (position + 1) + "/" + mExamBase.getList().size();
                mToolbarTitle.setText(mes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @OnClick({R2.id.tv_previous, R2.id.tv_next})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one is ignored.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_previous) {
            // At position 0 this asks for page -1, which ViewPager clamps to 0, and a toast then
            // reports that this is the first question.
            mViewPager.setCurrentItem(mCurrentPosition - 1);
            if (mCurrentPosition == 0) {
                showMessage("已经是第一题");
            }
        } else if (view.getId() == R.id.tv_next) {
            // Before the data arrives mExamBase is null, so Next does nothing.
            if (mExamBase != null) {
                if (mCurrentPosition + 1 != mExamBase.getList().size()) {
                    mViewPager.setCurrentItem(mCurrentPosition + 1);
                } else {
                    if (!"1".equals(status)) {
                        showDialog();
                    } else {
                        showMessage("已经是最后一题");
                    }
                }
            }
        }
    }

    private void showDialog() {
        new SweetAlertDialog(mContext, 3)
                .setTitleText("提交")
                .setContentText("确定提交本次作答吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    // Sends the cell id and the answers list as a JSON array; success is reported
                    // back through submitTestSuccess.
                    mPresenter.submitTest(cellId, new Gson().toJson(answers));
                    sweetAlertDialog.dismiss();
                }).setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
        })
                .show();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // The mode decides the request: "1" loads the error analysis, and any other value
                // loads the test.
                if ("1".equals(status)) {
                    mPresenter.getErrorAalysis(cellId);
                } else {
                    mPresenter.getTest(cellId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getTestSuccess(BeanIcveExam examBase) {
        this.mExamBase = examBase;
        int num = 1;
        // Questions are numbered from 1 in list order; each answering page gets status "0" and
        // this fragment as its answer listener.
        ArrayList<Fragment> fragments = new ArrayList<>(examBase.getList().size());
        for (BeanIcveExam.IcveExamDetail icveExam : examBase.getList()) {
            icveExam.setNum(num++);
            DoingQuestionFragment fragment = DoingQuestionFragment.newInstance(icveExam, "0");
            fragment.setOnClick(this);
            fragments.add(fragment);
        }

        String mes = "1/" + examBase.getList().size();
        mToolbarTitle.setText(mes);
        mPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void submitTestSuccess() {
        showMessage("提交成功");
        // Leaves the screen once the presenter reports that the submission succeeded.
        getActivity().onBackPressed();
    }


    @Override
    public void getErrorAalysisSuccess(BeanIcveExam examBase) {
        this.mExamBase = examBase;
        int num = 1;
        ArrayList<Fragment> fragments = new ArrayList<>(examBase.getList().size());
        for (BeanIcveExam.IcveExamDetail icveExam : examBase.getList()) {
            icveExam.setNum(num++);
            // Review pages get status "1" and no listener, because they forward no answers.
            fragments.add(DoingQuestionFragment.newInstance(icveExam, "1"));
        }
        String mes = "1/" + examBase.getList().size();
        mToolbarTitle.setText(mes);
        mPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onClick(BeanAnswer answer) {
        // ArrayList.remove drops the first entry equal under BeanAnswer.equals, and the new answer
        // is then appended, so a changed answer replaces an equal earlier one and moves to the
        // end.
        answers.remove(answer);
        answers.add(answer);
    }
}
