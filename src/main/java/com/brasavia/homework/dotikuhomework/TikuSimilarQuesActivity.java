/*
 * Shows a pageable set of similar practice questions for one homework question, and lets the
 * student answer and submit each one. The static start method fetches page 1 only to check that
 * similar questions exist; initView then fetches again through loadData. Each page goes through
 * handlerData, which fills in records for unsubmitted items and builds per-sub-question web models
 * for objective items, then is appended to questionList, the list the ViewPager adapter shares.
 * selectQuesIndex tracks the shown page. Submitting may first fetch full question detail, then
 * hands the item to TikuQuesHelper. The pager's setCanScroll gets the current item's submit flag.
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
import com.brasavia.homework.dotikuhomework.helper.TikuPrimaryHelperKt;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.SubmitTikuSimilarResponse;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModelResponse;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TikuSimilarQuesActivity extends BaseActivity implements View.OnClickListener {

    private CommonHeaderView mHeaderView;
    private TextView tv_ques_title;
    private FixedViewPager viewPager;

    private View fl_bottom_bar;
    private Button btn_submit, btn_last, btn_next;
    private CustomKeyboardView mKeyboardView;

    /**
     * Id of the homework question these questions are similar to; sent as questionId in each page
     * request, and stored as oldQuestionId on unsubmitted records.
     */
    private String questionId;
    private HomeWorkListBean homeWorkListBean;
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * Items from every loaded page in load order; the adapter receives this same list, so
     * appending here and notifying the adapter is how new pages appear.
     */
    private List<TiKuSimilarQuesItemModel> questionList;
    private TikuSimilarQuesViewPageAdapter adapter;
    /**
     * Index into questionList of the page on screen; onPageSelected writes it, and submit,
     * loadTitleView, nextQues and pauseAudio read it.
     */
    private int selectQuesIndex;
    private NoDataTipView noDataTipView;
    /**
     * Next page number to request; it starts at 1 and grows by one only after a non-empty
     * response.
     */
    private int page;

    /**
     * Opens the screen only if page 1 has at least one question, so the user gets a toast instead
     * of an empty screen. stuId falls back to an empty string when there is no user info model.
     */
    public static void start(Context context, HomeWorkListBean homeWorkListBean, HomeWorkInfoBean homeWorkInfoBean, String queId) {
        // Homework of type "103" is routed to TikuSimilarJYQuesActivity, and no request is made
        // here.
        if (TextUtils.equals("103", homeWorkListBean.getHwTypeCode())) {
            TikuSimilarJYQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, queId);
            return;
        }
        MkHttp.get(HomeWorkWebPath.getTikuSimilarQuestionByStu())
                .add("stuId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getId() : "")
                .add("subId", homeWorkListBean.getBankId())
                .add("questionId", queId)
                .add("page", String.valueOf(1))
                .add("limit", "5")
                .asResponseList(TiKuSimilarQuesItemModel.class)
                .compose(RxTransformer.showLoading())
                .subscribe(models -> {
                    // The fetched list is discarded; the new activity loads page 1 again itself in
                    // initView.
                    if (models.size() > 0) {
                        Intent intent = new Intent(context, TikuSimilarQuesActivity.class);
                        intent.putExtra("homeWorkListBean", homeWorkListBean);
                        intent.putExtra("homeWorkInfoBean", homeWorkInfoBean);
                        intent.putExtra("questionId", queId);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showToast("该题暂无巩固练习");
                    }
                }, throwable -> ToastUtil.showToast(throwable.getMessage()));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_similar_ques;
    }

    @Override
    protected void initView() {
        // Orientation is locked to whichever one TDevice reports at creation.
        if (TDevice.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }

        questionList = new ArrayList<>();
        page = 1;

        mHeaderView = (CommonHeaderView) findViewById(R.id.mHeaderView);
        // Header clicks go to onClick, where the header's iv_back view leads to lastQues.
        mHeaderView.setListener(this::onClick);
        noDataTipView = findViewById(R.id.noDataTipView);
        this.homeWorkListBean = getIntent().getParcelableExtra("homeWorkListBean");
        this.homeWorkInfoBean = getIntent().getParcelableExtra("homeWorkInfoBean");
        this.questionId = getIntent().getStringExtra("questionId");

        fl_bottom_bar = findViewById(R.id.fl_bottom_bar);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_last = (Button) findViewById(R.id.btn_last);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_submit.setOnClickListener(this);
        btn_last.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        tv_ques_title = (TextView) findViewById(R.id.tv_ques_title);
        viewPager = (FixedViewPager) findViewById(R.id.viewPager);

        // Tapping the no-data tip retries loadData with the current page value.
        noDataTipView.setOnNoDataClickListener(new NoDataTipView.OnNoDataClickListener() {
            @Override
            public void onNodataClick(View view) {
                loadData();
            }
        });

        mKeyboardView = findViewById(R.id.custom_keyboard);
        // The keyboard gets the group_switch view through setSwitchView.
        mKeyboardView.setSwitchView(findViewById(R.id.group_switch));

        loadData();
    }

    /**
     * Requests page `page` with 5 items. On a non-empty reply, the items are prepared, the pager
     * is refreshed, and page advances. The check page > 2 is true on every load after the first,
     * so those loads also move to the first new item. Example: the first load uses page 1, and
     * page then becomes 2 with no move. Pressing next on index 4 loads page 2, appends indexes 5
     * to 9, and page becomes 3, so nextQues shows index 5. An empty reply leaves page unchanged,
     * so the next press asks for the same page again.
     */
    private void loadData() {
        MkHttp.get(HomeWorkWebPath.getTikuSimilarQuestionByStu())
                .add("stuId", UserInfoHelper.getUserId())
                .add("subId", homeWorkListBean.getBankId())
                .add("questionId", questionId)
                .add("page", String.valueOf(page))
                .add("limit", "5")
                .asResponseList(TiKuSimilarQuesItemModel.class)
                .compose(RxTransformer.showLoading())
                .subscribe(models -> {
                    if (models.size() > 0) {
                        handlerData(models);
                        loadQuesView();
                        page++;
                        if (page > 2) {
                            nextQues();
                        }
                    } else {
                        ToastUtil.showToast("没有更多题目了~");
                    }
                }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * Prepares one page of items before they are appended to questionList.
     */
    private void handlerData(List<TiKuSimilarQuesItemModel> models) {
        for (int i = 0; i < models.size(); i++) {
            TiKuSimilarQuesItemModel similarQuesItemModel = models.get(i);
            // Indexes continue across pages: with 5 items already loaded, the item at i = 2 gets
            // index 7.
            similarQuesItemModel.setIndex(questionList.size() + i);
            // An item counts as submitted when the server record already carries a questionId.
            similarQuesItemModel.getStuSimilarRecords().setSubmit(!TextUtils.isEmpty(similarQuesItemModel.getStuSimilarRecords().getQuestionId()));
            // Only unsubmitted records are filled with the ids and type data the submit call
            // needs; submitted records keep the server's values.
            if (!similarQuesItemModel.getStuSimilarRecords().isSubmit()) {
                similarQuesItemModel.getStuSimilarRecords().setWorkId(homeWorkInfoBean.getWorkId());
                similarQuesItemModel.getStuSimilarRecords().setOldQuestionId(questionId);
                similarQuesItemModel.getStuSimilarRecords().setQuestionId(similarQuesItemModel.getQueId());
                similarQuesItemModel.getStuSimilarRecords().setStuId(UserInfoHelper.getUserId());
                similarQuesItemModel.getStuSimilarRecords().setTeaId(homeWorkListBean.getTeaId());
                similarQuesItemModel.getStuSimilarRecords().setSubjectId(homeWorkListBean.getBankId());
                similarQuesItemModel.getStuSimilarRecords().setTypeId(String.valueOf(similarQuesItemModel.getStuSimilarQues().getTypeid()));
                similarQuesItemModel.getStuSimilarRecords().setTypeName(similarQuesItemModel.getStuSimilarQues().getTypename());
            }
            // Objective items get one web model per sub-question plus a total score and an answer
            // JSON on the record.
            if (similarQuesItemModel.isObjQues()) {
                List<String> stuAnswerList = new ArrayList<>();
                List<TikuWebObjQuesModel> webObjQuesModelList = new ArrayList();
                float score = 0;
                for (int j = 0; j < similarQuesItemModel.getStuSimilarQues().getQs().size(); j++) {
                    TiKuSmallQuesBean quesBean = similarQuesItemModel.getStuSimilarQues().getQs().get(j);
                    // Scores arrive as strings and are summed as floats; a non-numeric score makes
                    // Float.valueOf throw NumberFormatException.
                    score = score + Float.valueOf(quesBean.getScore());
                    String stuAnswer;
                    // When the record has a stuAnswerList and a parsed map, each sub-question
                    // takes its own answer by string key "0", "1", and so on. Otherwise every
                    // sub-question receives the same single stuAnswer.
                    if (!TextUtils.isEmpty(similarQuesItemModel.getStuSimilarRecords().getStuAnswerList()) && similarQuesItemModel.getStuSimilarRecords().getStuAnswerMap() != null) {
                        stuAnswer = similarQuesItemModel.getStuSimilarRecords().getStuAnswerMap().get(String.valueOf(j));
                    } else {
                        stuAnswer = similarQuesItemModel.getStuSimilarRecords().getStuAnswer();
                    }
                    TikuWebObjQuesModel webObjQuesModel = new TikuWebObjQuesModel(similarQuesItemModel, quesBean, stuAnswer, similarQuesItemModel.getStuSimilarRecords().isSubmit());
                    // With at most one sub-question, the whole question HTML is used as that
                    // model's stem.
                    if (similarQuesItemModel.getStuSimilarQues().getQs().size() <=1) {
                        webObjQuesModel.setStem(similarQuesItemModel.getStuSimilarQues().getHtml());
                    }
                    webObjQuesModelList.add(webObjQuesModel);
                    // This list collects each sub-question's ans value, not the student's input;
                    // non-string values become empty strings so positions stay aligned.
                    if (quesBean.getAns() instanceof String) {
                        stuAnswerList.add((String) quesBean.getAns());
                    } else {
                        stuAnswerList.add("");
                    }
                }
                similarQuesItemModel.setQuestionWebModelList(webObjQuesModelList);
                // Example: sub-question scores "2" and "3" give score 5.0, stored as the string
                // "5.0".
                similarQuesItemModel.getStuSimilarRecords().setAnswer(GsonUtil.jsonCreate(stuAnswerList));
                similarQuesItemModel.getStuSimilarRecords().setScore(String.valueOf(score));
            }
        }
        // Appended only after indexing, so the index base above is the size before this page.
        questionList.addAll(models);
    }

    /**
     * The first call builds the adapter and pager listeners; later calls only notify the adapter,
     * since the adapter already holds questionList.
     */
    private void loadQuesView() {
        if (adapter == null) {
            adapter = new TikuSimilarQuesViewPageAdapter(this, questionList, mKeyboardView, new HomeWorkQuestionAdapterItemClick() {
                @Override
                public void onItemImageClick(final BaseQuickAdapter baseQuickAdapter, final List<HomeWorkAnswerResBean> imageList, int position) {
                    //选择图片
                    if (imageList.get(position).isAddButton()) {
                        // The list includes the add-button entry, so 10 entries means 9 real
                        // images.
                        if (imageList.size() >= 10) {
                            ToastUtil.showToast("最多支持添加9张图片");
                            return;
                        }

                        // The picker limit is what remains of 9: with 3 images plus the add button
                        // (size 4), up to 6 more can be picked.
                        TakePhotoWithCropActivity.open(TikuSimilarQuesActivity.this, 9 - (imageList.size() - 1), HomeWorkFilePath.getTikuSimQuesFileDir(), new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> imagePaths) {
                                for (String imagePath : imagePaths) {
                                    // This check runs per returned path, so the cap holds even if
                                    // the picker returns more paths than asked.
                                    if (imageList.size() >= 10) {
                                        ToastUtil.showToast("最多支持添加9张图片");
                                        break;
                                    }

                                    HomeWorkAnswerResBean homeWorkAnswerResBean = new HomeWorkAnswerResBean(imagePath);
                                    homeWorkAnswerResBean.setResType(2);
                                    // New images go before a trailing add button, so the button
                                    // stays last.
                                    if (imageList.size() > 0 && imageList.get(imageList.size() - 1).isAddButton()) {
                                        imageList.add(imageList.size() - 1, homeWorkAnswerResBean);
                                    } else {
                                        imageList.add(homeWorkAnswerResBean);
                                    }
                                }
                                baseQuickAdapter.notifyDataSetChanged();
                                return null;
                            }
                        });
                        //图片全屏
                    } else {
                        // loadImage drops the add-button entry, and the tapped position is passed
                        // unchanged as the starting image.
                        ImageBrowseActivity.start(TikuSimilarQuesActivity.this, new MangoConfigModel(loadImage(imageList), position, true));
                    }
                }

                @Override
                public void onItemFillEvaClick(BaseQuickAdapter baseQuickAdapter, FillEvaStuAnswerBean.AnswerBean answerBean, String type, int position) {
                }

                @Override
                public void onItemImageDele() {

                }

                @Override
                public void onItemSingleChoiceClick(HomeWorkSmallQuesBean quesBean, int position) {

                }

                @Override
                public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean quesBean, int position) {

                }

                @Override
                public void onItemJudgmentClick(HomeWorkSmallQuesBean quesBean, int position) {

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
                    // Audio on the page being left is paused before selectQuesIndex moves to the
                    // new page.
                    adapter.pauseAudio(selectQuesIndex);
                    selectQuesIndex = position;
                    loadTitleView();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // On first setup the pager shows item 0, so the index and title are set directly,
            // without waiting for a page-change callback.
            selectQuesIndex = 0;
            loadTitleView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The title is the 1-based number and type name: index 0 with type name X gives "1、X". The
     * submit button is hidden for submitted items.
     */
    private void loadTitleView() {
        TiKuSimilarQuesItemModel similarQuesItemModel = questionList.get(selectQuesIndex);
        fl_bottom_bar.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(similarQuesItemModel.getStuSimilarRecords().isSubmit() ? View.GONE : View.VISIBLE);
        tv_ques_title.setText(String.format("%s、%s", selectQuesIndex + 1, similarQuesItemModel.getStuSimilarQues().getTypename()));
        viewPager.setCanScroll(similarQuesItemModel.getStuSimilarRecords().isSubmit());
    }

    /**
     * Converts answer images to the browser's model, skipping the add-button entry; each image
     * uses getPathOrRealUrl.
     */
    public List<MultiplexImage> loadImage(List<HomeWorkAnswerResBean> images) {
        List<MultiplexImage> list = new ArrayList();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            HomeWorkAnswerResBean answerResBean = images.get(i);
            if (!images.get(i).isAddButton()) {
                list.add(new MultiplexImage(answerResBean.getPathOrRealUrl()));
            }
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the directory the photo picker was given, so picked and cropped images do not
        // outlive the screen.
        FileUtils.deleteAllInDir(HomeWorkFilePath.getTikuSimQuesFileDir());
    }

    @Override
    public void onBackPressedSupport() {
        // When the custom keyboard is showing, back only hides it; the next back leaves the
        // screen.
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.customHide();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            // The adapter is null until the first non-empty page has loaded.
            adapter.pauseAudio(selectQuesIndex);
        }
    }

    @Override
    public void onClick(View view) {
        // The back icon and the last button both go to lastQues, which closes the screen.
        if (view == btn_last) {
            lastQues();
        } else if (view == btn_next) {
            nextQues();
        } else if (view == btn_submit) {
            submit();
        } else if (view.getId() == R.id.iv_back) {
            lastQues();
        }
    }

    private void submit() {
        // Guards against an empty list or an index past its end, as when no page has loaded.
        if (questionList.size() <= selectQuesIndex) return;
        TiKuSimilarQuesItemModel similarQuesItemModel = questionList.get(selectQuesIndex);
        // Nothing is sent until TikuQuesHelper.checkSimilarAnswer accepts the current answer.
        if (!TikuQuesHelper.checkSimilarAnswer(similarQuesItemModel)) {
            ToastUtil.showToast("请先作答");
            return;
        }
        // Types "104", "110" and "112" skip the detail fetch and submit with null detail, which
        // shows a toast but still submits.
        if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "110") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")) {
            loadQuesAnd(similarQuesItemModel, null);
        } else {
            // Fetches the question's full detail for the current student so that its HTML and tags
            // can be copied onto the item before submission.
            MkHttp.get(HomeWorkWebPath.getTKHomeWorkQuesDetails())
                    .add("questionId", similarQuesItemModel.getQueId())
                    .add("subId", homeWorkListBean.getBankId())
                    .add("stuId", UserInfoHelper.getUserId())
                    .asResponseStringToBean(TiKuQuesModelResponse.DataContentBean.class)
                    .compose(RxTransformer.showLoading())
                    .as(RxLife.as(this))
                    .subscribe(model -> {
                        // For type "105", the detail data goes through
                        // TikuPrimaryHelperKt.convertPrimary before its fields are copied.
                        if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "105")) {
                            TikuPrimaryHelperKt.convertPrimary(model.getData().getData());
                        }
                        loadQuesAnd(similarQuesItemModel, model.getData());
                    }, throwable -> ToastUtil.showToast(throwable.getMessage()));

        }

    }

    private void loadQuesAnd(TiKuSimilarQuesItemModel similarQuesItemModel, TiKuQuesModelResponse.DataBean dataBean) {
        // Copies HTML, tags and quality from the detail onto the item, matching sub-questions by
        // position. The detail's qs list must have at least as many entries as the item's, since
        // index i is read from both.
        if (dataBean != null) {
            similarQuesItemModel.getStuSimilarQues().setHtml(dataBean.getData().getHtml());
            similarQuesItemModel.getStuSimilarQues().setTag_ids(dataBean.getData().getTag_ids());
            for (int i = 0; i < similarQuesItemModel.getStuSimilarQues().getQs().size(); i++) {
                TiKuSmallQuesBean quesBean = similarQuesItemModel.getStuSimilarQues().getQs().get(i);
                TiKuSmallQuesBean smallQuesBean = dataBean.getData().getQs().get(i);
                quesBean.setQ_html(smallQuesBean.getQ_html());
                quesBean.setTag_ids(smallQuesBean.getTag_ids());
                quesBean.setQuality(smallQuesBean.getQuality());
            }
        } else {
            ToastUtil.showToast("获取题目为空!");
        }
        // The original questionId is passed with the item, so the submission is linked to the
        // question these are similar to.
        TikuQuesHelper.startSubmitHomeWork(TikuSimilarQuesActivity.this, homeWorkListBean, homeWorkInfoBean, questionId, similarQuesItemModel, new TikuQuesHelper.OnTikuQuesHelperListener() {
            @Override
            public void onSubmitSuccess(SubmitTikuSimilarResponse.SubmitResult submitResult) {
                // On success, the server's score and answers replace the local ones, and the page
                // is rebuilt from them.
                similarQuesItemModel.getStuSimilarRecords().setSubmit(true);
                similarQuesItemModel.getStuSimilarRecords().setScore(submitResult.getScore());
                similarQuesItemModel.getStuSimilarRecords().setStuScore(submitResult.getStuScore());
                similarQuesItemModel.getStuSimilarRecords().setStuAnswer(submitResult.getStuAnswer());
                similarQuesItemModel.getStuSimilarRecords().setStuAnswerList(submitResult.getStuAnswerList());
                if (!TextUtils.isEmpty(submitResult.getStuAnswerList()) && similarQuesItemModel.getQuestionWebModelList() != null) {
                    // The answer list is parsed as JSON keyed "0", "1", and so on; each value is
                    // cast to String, so a non-string value would throw ClassCastException.
                    Map<String, Object> stuAnswerListMap = GsonUtil.json2Map(submitResult.getStuAnswerList());
                    if (stuAnswerListMap != null) {
                        for (int j = 0; j < similarQuesItemModel.getQuestionWebModelList().size(); j++) {
                            similarQuesItemModel.getQuestionWebModelList().get(j).setStuAnswer((String) stuAnswerListMap.get(String.valueOf(j)));
                        }
                    }
                }
                adapter.loadQues(selectQuesIndex);
                btn_submit.setVisibility(View.GONE);
                // Once the item is submitted, the user may swipe to other pages.
                viewPager.setCanScroll(true);
            }

            @Override
            public void onSubmitFail(String msg) {
                // The record stays unsubmitted on failure. The submit button stays visible,
                // with its text changed so the user can save again.
                similarQuesItemModel.getStuSimilarRecords().setSubmit(false);
                // Redraws the page after the flag is reset so its view matches the unsubmitted
                // state.
                adapter.loadQues(selectQuesIndex);
                ToastUtil.showToast(msg);
                btn_submit.setText("重试保存");
            }
        });
    }

    /**
     * Closes the screen first, then reports event "0066" with the number of submitted items and a
     * type name. The loop overwrites the name each time, so it is the last item's name. Example: 7
     * items with 3 submitted report count "3". An empty list reports an empty type and count "0".
     */
    private void lastQues() {
        finish();
        if (questionList == null) return;
        int index = 0;
        String quesTypeName = "";
        for (TiKuSimilarQuesItemModel quesBean : questionList) {
            quesTypeName = quesBean.getStuSimilarRecords().getTypeName();
            if (quesBean.getStuSimilarRecords().isSubmit()) {
                index++;
            }
        }
        Map<String, String> dyData = new HashMap<>();
        dyData.put("type", quesTypeName);
        dyData.put("count", String.valueOf(index));
        PointNormal.save("0066", normal -> {
            normal.setDy_data(dyData);
            return null;
        });
    }

    /**
     * On the last loaded item this fetches the next page, and loadData then advances once the new
     * items arrive. Otherwise it moves forward one page; no page is fetched until the last item is
     * reached.
     */
    private void nextQues() {
        if (selectQuesIndex >= questionList.size() - 1) {
            loadData();
        } else {
            viewPager.setCurrentItem(selectQuesIndex + 1);
        }
    }
}
