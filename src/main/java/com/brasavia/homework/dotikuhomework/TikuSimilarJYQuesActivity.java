/*
 * Shows similar practice questions for one homework question, lets the student answer and submit
 * each one, and loads more in batches of five. initView reads the list bean, the info bean and the
 * question id from the intent. loadData fetches a page, handlerData prepares each item and appends
 * it to questionList, and loadQuesView binds or refreshes the ViewPager adapter over that shared
 * list. selectQuesIndex marks the shown page, and loadTitleView uses it to lock swiping until that
 * question is submitted. submit fetches fuller question details before handing the answer to
 * TikuQuesHelper, and lastQues closes the screen and reports how many questions were submitted.
 */
package com.brasavia.homework.dotikuhomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.adapter.TikuSimilarQuesViewPageAdapter;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.SubmitTikuSimilarResponse;
import com.brasavia.homework.dotikuhomework.model.TikuSimilar.TiKuSimilarQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.renmenex.mango.ImageBrowseActivity;
import com.renmenex.mango.model.MangoConfigModel;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.TDevice;
import com.drabelia.mkbase.utils.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikuSimilarJYQuesActivity extends BaseActivity implements View.OnClickListener {

    private FixedViewPager viewPager;
    private View fl_bottom_bar;
    private Button btn_submit;
    private Button btn_last;
    private Button btn_next;
    private HomeWorkListBean homeWorkListBean;
    private TextView tv_ques_title;
    private TikuSimilarQuesViewPageAdapter adapter;
    private CustomKeyboardView mKeyboardView;
    private String questionId;
    /**
     * Next page number to request from the server; starts at 1 and only advances after a non-empty
     * response.
     */
    private int page;
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * Every loaded question in display order, shared with the adapter, which holds this same list,
     * so appending here and notifying the adapter shows new pages.
     */
    private List<TiKuSimilarQuesItemModel> questionList;
    /**
     * Position in questionList of the page currently shown; set to 0 on first bind and updated on
     * every page change.
     */
    private int selectQuesIndex;
    private NoDataTipView noDataTipView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_similar_ques;
    }

    /**
     * Wires the views, then starts the first load; the intent extras must be read before loadData
     * because the request uses homeWorkListBean and questionId.
     */
    @Override
    protected void initView() {
        if (TDevice.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        questionList = new ArrayList<>();
        page = 1;
        ((CommonHeaderView) findViewById(R.id.mHeaderView)).setListener(this::onClick);
        noDataTipView = findViewById(R.id.noDataTipView);
        homeWorkListBean = getIntent().getParcelableExtra("homeWorkListBean");
        homeWorkInfoBean = getIntent().getParcelableExtra("homeWorkInfoBean");
        questionId = getIntent().getStringExtra("questionId");

        fl_bottom_bar = findViewById(R.id.fl_bottom_bar);
        btn_submit = findViewById(R.id.btn_submit);
        btn_last = findViewById(R.id.btn_last);
        btn_next = findViewById(R.id.btn_next);

        btn_submit.setOnClickListener(this);
        btn_last.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        tv_ques_title = findViewById(R.id.tv_ques_title);
        viewPager = findViewById(R.id.viewPager);

        // Tapping the empty-state view retries the same page, since page only advances on a
        // non-empty result.
        noDataTipView.setOnNoDataClickListener(new NoDataTipView.OnNoDataClickListener() {
            @Override
            public void onNodataClick(View view) {
                loadData();
            }
        });

        mKeyboardView = findViewById(R.id.custom_keyboard);
        mKeyboardView.setSwitchView(findViewById(R.id.group_switch));

        loadData();
    }

    /**
     * Requests the next batch of up to five similar questions for questionId. A non-empty result
     * is prepared, shown, and page is advanced. The page > 2 check means only loads after the
     * first move the pager forward: the first call takes page from 1 to 2 and stays on question 1,
     * while a later call made from nextQues at the last question, e.g. at index 4 with five
     * loaded, appends indices 5 to 9 and jumps to index 5. An empty result only shows a toast.
     */
    private void loadData() {
        MkHttp.get(HomeWorkWebPath.getRelativeQuesByStu())
                .add("stuId", UserInfoHelper.getUserInfoModel(this) != null ? UserInfoHelper.getUserInfoModel(this).getData().getId() : "")
                .add("teaId", homeWorkListBean.getTeaId())
                .add("subjectId", homeWorkListBean.getBankId())
                .add("id", questionId)
                .add("page", String.valueOf(page))
                .add("limit", "5")
                .asResponseList(TiKuSimilarQuesItemModel.class)
                .compose(RxTransformer.showLoading())
                .as(RxLife.as(this))
                .subscribe(result -> {
                    if (result.size() > 0) {
                        handlerData(result);
                        loadQuesView();
                        page++;
                        if (page > 2) {
                            nextQues();
                        }
                    } else {
                        ToastUtil.showToast("没有更多题目了~");
                    }
                }, error -> {
                    ToastUtil.showToast(error.getMessage());
                });
    }

    /**
     * Prepares a fetched batch before it is appended, so each item's index continues from the
     * current list size, e.g. with five already loaded the new items get 5, 6, 7 and so on.
     */
    private void handlerData(List<TiKuSimilarQuesItemModel> result) {
        for (int i = 0; i < result.size(); i++) {
            TiKuSimilarQuesItemModel quesItemModel = result.get(i);
            quesItemModel.setIndex(questionList.size() + i);
            // A record that already carries a question id counts as submitted; otherwise it is
            // filled with the ids and type that a later submit sends.
            quesItemModel.getStuSimilarRecords().setSubmit(!TextUtils.isEmpty(quesItemModel.getStuSimilarRecords().getQuestionId()));
            if (!quesItemModel.getStuSimilarRecords().isSubmit()) {
                quesItemModel.getStuSimilarRecords().setWorkId(homeWorkInfoBean.getWorkId());
                quesItemModel.getStuSimilarRecords().setOldQuestionId(questionId);
                quesItemModel.getStuSimilarRecords().setQuestionId(quesItemModel.getQueId());
                quesItemModel.getStuSimilarRecords().setStuId(UserInfoHelper.getUserId());
                quesItemModel.getStuSimilarRecords().setTeaId(homeWorkListBean.getTeaId());
                quesItemModel.getStuSimilarRecords().setSubjectId(homeWorkListBean.getBankId());
                quesItemModel.getStuSimilarRecords().setTypeId(String.valueOf(quesItemModel.getTypeid()));
                quesItemModel.getStuSimilarRecords().setTypeName(quesItemModel.getTypename());
            }

            // Each item gets a single web model built from the student's answer and the submitted
            // flag, which sets how the page renders the question.
            List<TikuWebObjQuesModel> questionWebModelList = new ArrayList<>();
            questionWebModelList.add(new TikuWebObjQuesModel(true, quesItemModel.getStuSimilarRecords().getStuAnswer(), quesItemModel.jyeooSimilarQues, quesItemModel.getStuSimilarRecords().isSubmit()));
            quesItemModel.setQuestionWebModelList(questionWebModelList);

            // The reference answer and score are copied onto the record for every item, submitted
            // or not.
            quesItemModel.getStuSimilarRecords().setAnswer(GsonUtil.jsonCreate(quesItemModel.getJyeooSimilarQues().getAnswers()));
            quesItemModel.getStuSimilarRecords().setScore(quesItemModel.getJyeooSimilarQues().getScore());
        }
        questionList.addAll(result);
    }

    /**
     * Creates the adapter and page listener on the first load only; later loads just notify it,
     * because the adapter already holds questionList.
     */
    private void loadQuesView() {
        if (adapter == null) {
            adapter = new TikuSimilarQuesViewPageAdapter(this, questionList, mKeyboardView, new HomeWorkQuestionAdapterItemClick() {

                @Override
                public void onItemSingleChoiceClick(HomeWorkSmallQuesBean smallQuesBean, int quesItemPosition) {

                }

                @Override
                public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean smallQuesBean, int quesItemPosition) {

                }

                @Override
                public void onItemJudgmentClick(HomeWorkSmallQuesBean smallQuesBean, int quesItemPosition) {

                }

                @Override
                public void onItemFillEvaClick(BaseQuickAdapter adapter, FillEvaStuAnswerBean.AnswerBean smallDataBean, String questionId, int quesItemPosition) {

                }

                @Override
                public void onItemImageClick(final BaseQuickAdapter adapter, final List<HomeWorkAnswerResBean> imgsList, int position) {
                    // The list ends with an add-button entry, so a size of 10 means nine real
                    // images. The picker limit is 9 minus the real images, e.g. size 4 (three
                    // images) allows six more.
                    if (imgsList.get(position).isAddButton()) {
                        if (imgsList.size() >= 10) {
                            ToastUtil.showToast("最多支持添加9张图片");
                            return;
                        }
                        TakePhotoWithCropActivity.open(TikuSimilarJYQuesActivity.this, 9 - (imgsList.size() - 1), HomeWorkFilePath.getTikuSimQuesFileDir(), list -> {
                            for (String path : list) {
                                // The cap is checked again per returned path, and each new image
                                // is inserted before the add button when it is last.
                                if (imgsList.size() >= 10) {
                                    ToastUtil.showToast("最多支持添加9张图片");
                                    break;
                                }
                                HomeWorkAnswerResBean resBean = new HomeWorkAnswerResBean(path);
                                resBean.setResType(2);

                                // keep the add button as the last item
                                if (imgsList.size() > 0 && imgsList.get(imgsList.size() - 1).isAddButton()) {
                                    imgsList.add(imgsList.size() - 1, resBean);
                                } else {
                                    imgsList.add(resBean);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            return null;
                        });
                    } else {
                        // Tapping a real image opens the browser on all non-button images starting
                        // at the tapped position.
                        ImageBrowseActivity.start(TikuSimilarJYQuesActivity.this, new MangoConfigModel(loadImage(imgsList), position, true));
                    }
                }

                @Override
                public void onItemImageDele() {

                }

            });
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    adapter.pauseAudio(selectQuesIndex);
                    selectQuesIndex = position;
                    loadTitleView();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            selectQuesIndex = 0;
            loadTitleView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the title and bottom bar for selectQuesIndex; an unsubmitted question shows the
     * submit button and blocks swiping, so the student cannot move past it by swiping until it is
     * submitted.
     */
    private void loadTitleView() {
        TiKuSimilarQuesItemModel quesItemModel = questionList.get(selectQuesIndex);
        fl_bottom_bar.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(quesItemModel.getStuSimilarRecords().isSubmit() ? View.GONE : View.VISIBLE);
        // The title reads the one-based position, then the type name, e.g. index 0 gives "1、"
        // followed by the type.
        tv_ques_title.setText(String.format("%s、%s", selectQuesIndex + 1, quesItemModel.getTypename()));
        viewPager.setCanScroll(quesItemModel.getStuSimilarRecords().isSubmit());
    }

    /**
     * Turns the answer images into browser entries, skipping the add button, so positions shift
     * down by one only when the button sits before the tapped image.
     */
    public List<MultiplexImage> loadImage(List<HomeWorkAnswerResBean> imgsList) {
        List<MultiplexImage> urls = new ArrayList<>();
        int size = imgsList.size();
        for (int i = 0; i < size; i++) {
            final HomeWorkAnswerResBean resBean = imgsList.get(i);
            if (!imgsList.get(i).isAddButton()) {
                MultiplexImage image = new MultiplexImage(resBean.getPathOrRealUrl());
                urls.add(image);
            }
        }
        return urls;
    }

    /**
     * Requests the first page before opening the screen and only starts the activity when it is
     * non-empty; otherwise a toast says there is no practice yet. The activity loads page 1 again
     * itself in loadData.
     */
    public static void start(final Context context, final HomeWorkListBean homeWorkListBean, final HomeWorkInfoBean homeWorkInfoBean, final String questionId) {

        MkHttp.get(HomeWorkWebPath.getRelativeQuesByStu())
                .add("stuId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getId() : "")
                .add("teaId", homeWorkListBean.getTeaId())
                .add("subjectId", homeWorkListBean.getBankId())
                .add("id", questionId)
                .add("page", String.valueOf(1))
                .add("limit", "5")
                .asResponseList(TiKuSimilarQuesItemModel.class)
                .compose(RxTransformer.showLoading())
                .subscribe(questionItemList -> {
                    if (questionItemList.size() > 0) {
                        Intent intent = new Intent(context, TikuSimilarJYQuesActivity.class);
                        intent.putExtra("homeWorkListBean", homeWorkListBean);
                        intent.putExtra("homeWorkInfoBean", homeWorkInfoBean);
                        intent.putExtra("questionId", questionId);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("该题暂无巩固练习");
                    }
                }, error -> {
                    ToastUtil.showToast(error.getMessage());
                });
    }

    /**
     * A visible custom keyboard is hidden first, so back only leaves the screen when the keyboard
     * is already gone.
     */
    @Override
    public void onBackPressedSupport() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.customHide();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Clears the folder that the photo picker writes into for this screen once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils.deleteAllInDir(HomeWorkFilePath.getTikuSimQuesFileDir());
    }

    /**
     * Stops audio on the current page when the screen goes to the background; the adapter may
     * still be null if no data has loaded yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseAudio(selectQuesIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_last) {
            lastQues();
        } else if (v == btn_next) {
            nextQues();
        } else if (v == btn_submit) {
            submit();
        }  else if (v.getId() == R.id.iv_back) {
            lastQues();
        }
    }

    /**
     * Guards against an index beyond the list and against a missing answer before any request is
     * made.
     */
    private void submit() {
        if (questionList.size() <= selectQuesIndex) {
            return;
        }
        TiKuSimilarQuesItemModel quesItemModel = questionList.get(selectQuesIndex);
        if (!TikuQuesHelper.checkSimilarAnswer(quesItemModel)) {
            ToastUtil.showToast("请先作答");
            return;
        }
        // Fetches the question's analysis, points, method, discussion and options first, then
        // rebuilds the web model in submitted mode so the page can show them. The submit itself
        // still runs when the details come back null; only a failed detail request stops it.
        MkHttp.get(HomeWorkWebPath.jyeooquesGetQues())
                .add("id", quesItemModel.getQueId())
                .add("subjectId", homeWorkListBean.getBankId())
                .add("userId", homeWorkListBean.getTeaId())
                .asResponse(JYTiKuQuesModel.class)
                .compose(RxTransformer.showLoading())
                .as(RxLife.as(this))
                .subscribe(result -> {
                    if (result != null) {
                        quesItemModel.jyeooSimilarQues.setAnalyse(result.getAnalyse());
                        quesItemModel.jyeooSimilarQues.setPoints(result.getPoints());
                        quesItemModel.jyeooSimilarQues.setMethod(result.getMethod());
                        quesItemModel.jyeooSimilarQues.setDiscuss(result.getDiscuss());
                        quesItemModel.jyeooSimilarQues.setOptions(result.getOptions());

                        List<TikuWebObjQuesModel> questionWebModelList = new ArrayList<>();
                        questionWebModelList.add(new TikuWebObjQuesModel(true, quesItemModel.getStuSimilarRecords().getStuAnswer(), quesItemModel.jyeooSimilarQues, true));
                        quesItemModel.setQuestionWebModelList(questionWebModelList);
                    } else {
                        ToastUtil.showToast("获取题目为空!");
                    }
                    TikuQuesHelper.startSubmitHomeWork(this, homeWorkListBean, homeWorkInfoBean, questionId, quesItemModel, new TikuQuesHelper.OnTikuQuesHelperListener() {
                        @Override
                        public void onSubmitSuccess(SubmitTikuSimilarResponse.SubmitResult submitResult) {
                            quesItemModel.getStuSimilarRecords().setSubmit(true);
                            quesItemModel.getStuSimilarRecords().setScore(submitResult.getScore());
                            quesItemModel.getStuSimilarRecords().setStuScore(submitResult.getStuScore());
                            quesItemModel.getStuSimilarRecords().setStuAnswer(submitResult.getStuAnswer());
                            adapter.loadQues(selectQuesIndex);
                            btn_submit.setVisibility(View.GONE);
                            viewPager.setCanScroll(true);
                        }

                        @Override
                        public void onSubmitFail(String errorMsg) {
                            // On failure the question stays unsubmitted locally and is
                            // re-rendered. The submit button stays visible, relabelled for retry,
                            // and swiping is left locked.
                            quesItemModel.getStuSimilarRecords().setSubmit(false);
                            adapter.loadQues(selectQuesIndex);
                            ToastUtil.showToast(errorMsg);
                            btn_submit.setText("重试保存");
                        }
                    });
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    /**
     * Closes the screen, then counts the submitted questions and records them as a point event
     * with the type name. The type is whatever the last item in the list holds, and an empty list
     * reports an empty type with count 0.
     */
    private void lastQues() {
        finish();
        if (questionList == null) {
            return;
        }
        int count = 0;
        String type = "";
        for (TiKuSimilarQuesItemModel item : questionList) {
            type = item.getStuSimilarRecords().getTypeName();
            count = item.getStuSimilarRecords().isSubmit() ? count + 1 : count;
        }
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("type", type);
        typeMap.put("count", String.valueOf(count));

        PointNormal.save("0066", normal -> {
            normal.setDy_data(typeMap);
            return null;
        });
    }

    /**
     * At the last loaded question this asks the server for another page instead of moving, e.g.
     * with five loaded and index 4 it calls loadData; otherwise it advances one page.
     */
    private void nextQues() {
        if (selectQuesIndex >= (questionList.size() - 1)) {
            loadData();
        } else {
            viewPager.setCurrentItem(selectQuesIndex + 1);
        }
    }
}
