/*
 * Shows one student's excellent answer: the header title is the student's display name, the
 * attached resources are listed as an image grid or an audio list, and the question itself is
 * rendered in a WebView. initView reads the arguments, fills the resource list and picks the
 * current questionId, either from the first entry of a question tab strip or from the entity
 * itself. getWebView then loads a local MathJax page, which calls back through the "Android"
 * bridge. That callback chooses a fetch by hwTypeCode, and the reply is turned into HTML or JSON
 * and handed to a JavaScript function in the page. mDisposable is shared by the fetches, so a
 * tracked request still in flight blocks a new one.
 */
package com.brasavia.homework.homeworkreport.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.audio.play.AudioPlayManager;
import com.brasavia.common.config.WebPath;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.dotikuhomework.helper.TikuPrimaryHelperKt;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModelResponse;
import com.brasavia.homework.dotikuhomework.model.TikuQuesTagIdsModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.homework.dotikuhomework.view.ExtendedWebView;
import com.brasavia.homework.homeworkreport.adapter.AnswerDetailsAdapter;
import com.brasavia.homework.homeworkreport.adapter.ExcellentBigSmallAdapter;
import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerEntity;
import com.brasavia.homework.homeworkreport.entity.ExcellentBigBigEntity;
import com.renmenex.mango.ImageBrowseActivity;
import com.renmenex.mango.model.MangoConfigModel;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有优秀答案 - 答案详情
 */
public class AnswerDetailsFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and initView reads back for the entity, the subject id
     * and the homework type code.
     */
    public static final String EXCELLENT_KEY = "EXCELLENT_KEY";
    public static final String SUB_ID = "SUB_ID";
    public static final String HW_TYPE_CODE = "HW_TYPE_CODE";
    /**
     * Set from the arguments in initView; if it is null, initView has returned early and nothing
     * on screen was set up.
     */
    private ExcellentAnswerEntity mAnswerEntity;
    private ExcellentBigSmallAdapter mBigAdapter;
    private ExtendedWebView mWebView;
    private String subId;
    private String hwTypeCode;
    /**
     * Id of the question currently shown; a tab click changes it before getWebView reloads the
     * page, and every question fetch sends it.
     */
    private String questionId;
    private AnswerDetailsAdapter mAdapter;
    private ConstraintLayout cl_change;
    private RecyclerView bigRecyclerView;
    /**
     * Handle of the last request started by getJYTKHomeWorkQuesDetails or by the single-question
     * branch of getTKHomeWorkQuesDetails; while it is not disposed both methods return early, and
     * onDestroyView disposes it.
     */
    private Disposable mDisposable;

    /**
     * Stores the three values in the arguments Bundle under the keys above, so they are restored
     * with the fragment and read in initView.
     */
    public static AnswerDetailsFragment newInstance(ExcellentAnswerEntity answerEntity, String subId, String hwTypeCode) {
        Bundle args = new Bundle();
        args.putParcelable(EXCELLENT_KEY, answerEntity);
        args.putString(SUB_ID, subId);
        args.putString(HW_TYPE_CODE, hwTypeCode);
        AnswerDetailsFragment fragment = new AnswerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_details;
    }

    @Override
    protected void initView() {
        // Missing arguments or a missing entity leave the layout unfilled, with no listeners
        // attached and no web view loaded.
        if (getArguments() == null) {
            return;
        }
        mAnswerEntity = getArguments().getParcelable(EXCELLENT_KEY);
        if (mAnswerEntity == null) {
            return;
        }
        subId = getArguments().getString(SUB_ID);
        hwTypeCode = getArguments().getString(HW_TYPE_CODE);
        CommonHeaderView headerView = findViewById(R.id.mHeaderView);
        headerView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    // Only the back icon in the header closes this fragment; other header clicks
                    // are ignored.
                    pop();
                }
            }
        });
        headerView.setTitle(mAnswerEntity.getStuDisplayName());
        TextView tv_question_title = findViewById(R.id.tv_question_title);
        tv_question_title.setText(mAnswerEntity.getTitle());
        // For type code "202" the question title is hidden, while the rest of the page is still
        // built.
        if ("202".equals(hwTypeCode)) {
            tv_question_title.setVisibility(View.GONE);
        }
        // Everything below, including the question web view, is set up only when the entity has at
        // least one resource; an empty or null list leaves the question area unloaded.
        if (mAnswerEntity.getResourceList() != null && !mAnswerEntity.getResourceList().isEmpty()) {
            RecyclerView rlvResource = findViewById(R.id.rlv_resource);
            mAdapter = new AnswerDetailsAdapter(mAnswerEntity.getResourceList());
            // The layout depends only on the first resource's type: 2 gives an image grid and 3 an
            // audio list; any other type sets no layout manager here.
            if (mAnswerEntity.getResourceList().get(0).getResType() == 2) {
                //图片资源
                int picCount = ToolUtils.getPicCountCompat(R.dimen.dp_34, R.dimen.dp_100);
                // The column count comes from ToolUtils using the two dimension resources, and
                // every grid cell gets 11dp spacing on all sides.
                rlvResource.setLayoutManager(new GridLayoutManager(getContext(), picCount));
                int space = ResKtxKt.dpOf(R.dimen.dp_11);
                rlvResource.addItemDecoration(new GridSpaceDecoration(space, space, space, space, space, space));
            } else if (mAnswerEntity.getResourceList().get(0).getResType() == 3) {
                //录音资源
                rlvResource.setPadding(0, ResKtxKt.dpOf(R.dimen.dp_10), 0, 0);
                rlvResource.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            rlvResource.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExcellentAnswerEntity.ResourceListBean item = mAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    if (item.getResType() == 2) {//图片
                        // The image browser receives the URLs of all resources in the adapter plus
                        // the tapped position, so it opens on that image and can page through the
                        // rest; taps on non-image items do nothing.
                        ImageBrowseActivity.start(requireContext(), new MangoConfigModel(loadImage(mAdapter.getData()), position, true, false));
                    }
                }
            });
            cl_change = findViewById(R.id.cl_change);
            bigRecyclerView = findViewById(R.id.bigRecyclerView);
            // getQs() is read without a null check, so a non-empty resource list requires qs to be
            // non-null. A non-empty qs list shows a horizontal strip of question tabs; each tab
            // click selects that tab, swaps questionId and reloads the page through getWebView.
            if (!mAnswerEntity.getQs().isEmpty()) {
                cl_change.setVisibility(View.VISIBLE);
                questionId = mAnswerEntity.getQs().get(0).getQuestionId();
                mBigAdapter = new ExcellentBigSmallAdapter(mAnswerEntity.getQs());
                mBigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExcellentBigBigEntity item = mBigAdapter.getItem(position);
                        mBigAdapter.modifyPos(position);
                        questionId = item.getQuestionId();
                        getWebView();
                    }
                });
                // Marks tab 0 as selected, so the highlighted tab matches the questionId taken
                // from the first entry.
                mBigAdapter.modifyPos(0);
                LinearLayoutManager manager = new LinearLayoutManager(requireContext());
                manager.setOrientation(RecyclerView.HORIZONTAL);
                bigRecyclerView.setLayoutManager(manager);
                bigRecyclerView.setAdapter(mBigAdapter);
                getWebView();
            } else {
                cl_change.setVisibility(View.GONE);
                // Without sub-questions the tab strip is hidden and the entity's own questionId is
                // shown.
                questionId = mAnswerEntity.getQuestionId();
                getWebView();
            }
        }


    }


    /**
     * An empty or null questionId leaves the web view hidden. Otherwise the view is shown,
     * JavaScript is enabled, the bundled MathJax page is loaded and an AndroidInterface is exposed
     * to it as "Android". Each call reloads the page, so the question content arrives again
     * through callHtmlData.
     */
    public void getWebView() {
        if (!TextUtils.isEmpty(questionId)) {
            mWebView = findViewById(R.id.webview);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            mWebView.addJavascriptInterface(new AndroidInterface(), "Android");
        }
    }

    /**
     * Each time the fragment becomes visible, audio in the page is paused and the shared
     * AudioPlayManager is released, so playback does not carry over.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        pauseAudio();
        AudioPlayManager.INSTANCE.release();
    }

    @Override
    public void onDestroyView() {
        // Stops a pending question request so its callback cannot reach the web view after the
        // view is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Builds one MultiplexImage per resource, in list order, from its file URL passed through
     * WebPath.addAliYunUrlIfNeed; an empty list gives an empty result.
     */
    public List<MultiplexImage> loadImage(List<ExcellentAnswerEntity.ResourceListBean> imgsList) {
        List<MultiplexImage> list = new ArrayList<>();
        int size = imgsList.size();
        for (int i = 0; i < size; i++) {
            ExcellentAnswerEntity.ResourceListBean urlEntity = imgsList.get(i);
            list.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(urlEntity.getFileUrl())));
        }
        return list;
    }


    /**
     * Bridge object that the MathJax page calls under the name Android; it only forwards to the
     * fetch methods of the enclosing fragment.
     */
    private class AndroidInterface {
        private Handler deliver = new Handler(Looper.getMainLooper());

        public AndroidInterface() {
        }

        /**
         * The page calls this when it is ready for content. Type code "103" fetches through
         * getJYTKHomeWorkQuesDetails, and every other code goes to getTKHomeWorkQuesDetails.
         */
        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals("103", hwTypeCode)) {
                        getJYTKHomeWorkQuesDetails();
                    } else {
                        getTKHomeWorkQuesDetails();
                    }
                }
            });
        }
    }

    /**
     * Fetches the current question and pushes it into the page through loadQuesHtmlWithAnswer.
     * Codes 104 and 112 call the question-info batch endpoint with qIds, subId and stuId, and code
     * 110 calls the other batch endpoint with queIds only. For example, code "110" sends just
     * queIds=questionId. Every other code uses the single-question endpoint.
     */
    private void getTKHomeWorkQuesDetails() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        if (TextUtils.equals(hwTypeCode, "104") || TextUtils.equals(hwTypeCode, "110") || TextUtils.equals(hwTypeCode, "112")) {
            (TextUtils.equals(hwTypeCode, "104") || TextUtils.equals(hwTypeCode, "112") ? MkHttp.get(HomeWorkWebPath.getQuestionInfoBatch()).add("qIds", questionId)
                    .add("subId", subId)
                    .add("stuId", UserInfoHelper.getUserId()) : MkHttp.get(HomeWorkWebPath.getDtQuestionBatch()).add("queIds", questionId))
                    .asResponseList(TiKuQuesModelResponse.DataBean.class)
                    .compose(RxTransformer.showLoading())
                    .as(RxLife.as(_mActivity))
                    .subscribe(new Consumer<List<TiKuQuesModelResponse.DataBean>>() {
                        @Override
                        public void accept(List<TiKuQuesModelResponse.DataBean> dataBeans) throws Exception {
                            // Needs at least one DataBean whose data holds at least one
                            // sub-question, or nothing is sent to the page. With two or more
                            // sub-questions the whole data is rendered by getPublishXBhtml; with
                            // exactly one, that sub-question is rendered by getPublishXBSmallhtml.
                            if (dataBeans != null && dataBeans.size() > 0 && dataBeans.get(0).getData().getQs().size() > 0) {
                                String input = "";
                                if (dataBeans.get(0).getData().getQs().size() > 1) {
                                    input = TikuPrimaryHelperKt.getPublishXBhtml(1, dataBeans.get(0).getData());
                                } else {
                                    input = TikuPrimaryHelperKt.getPublishXBSmallhtml(1, dataBeans.get(0).getData().getQs().get(0), dataBeans.get(0).getData());
                                }
                                String htmlData = TikuQuesHelper.replaceHtmlStr(input);
                                String js = "";
                                String loadHtml = "";
                                // For any typeid other than "7", the literal text \$\$ is removed
                                // from the HTML, while typeid "7" keeps it; typeid must be
                                // non-null here.
                                if (!mAnswerEntity.getTypeid().equals("7")) {
                                    loadHtml = htmlData.replace("\\$\\$", "");
                                } else {
                                    loadHtml = htmlData;
                                }
                                // The question's tag ids are serialized to JSON and passed as the
                                // second argument of the page function.
                                String quesToolsSub = GsonUtil.jsonCreate(new TikuQuesTagIdsModel(dataBeans.get(0).getData()));
                                // Both values are wrapped in single quotes, so each lands verbatim
                                // inside a JavaScript string literal.
                                js = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s')", loadHtml, quesToolsSub);
                                mWebView.evaluateJavascript(js, null);
                            }
                        }
                    }, throwable -> LogUtils.eTag("getTKHomeWorkQuesDetails", throwable.getMessage()));

        } else {
            // Single-question endpoint; its handle is kept in mDisposable, so repeated page
            // callbacks are ignored while it runs.
            mDisposable = MkHttp.get(HomeWorkWebPath.getTKHomeWorkQuesDetails())
                    .add("questionId", questionId)
                    .add("subId", subId)
                    .add("stuId", UserInfoHelper.getUserId())
                    .asResponseStringToBean(TiKuQuesModelResponse.DataContentBean.class)
                    .compose(RxTransformer.showLoading())
                    .compose(RxTransformer.switchSchedulers())
                    .subscribe(bean -> {
                        if (bean != null) {
                            String loadHtml = "";
                            String js = "";

                            // For type "105", convertPrimary is applied to the question data
                            // before its HTML is read, so both the rendered HTML and the tag ids
                            // come from the converted data.
                            if (TextUtils.equals(hwTypeCode, "105")) {
                                TikuPrimaryHelperKt.convertPrimary(bean.getData().getData());
                            }
                            loadHtml = TikuQuesHelper.replaceHtmlStr(bean.getData().getData().getHtml());

                            String quesToolsSub = GsonUtil.jsonCreate(new TikuQuesTagIdsModel(bean.getData().getData()));
                            js = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s')", loadHtml, quesToolsSub);
                            mWebView.evaluateJavascript(js, null);
                        }
                    }, throwable -> LogUtils.eTag("getTKHomeWorkQuesDetails", throwable.getMessage()));
        }
    }

    /**
     * 加载 jyeoo 题库试题
     */
    private void getJYTKHomeWorkQuesDetails() {
        // A tracked request that is still running makes this call return without starting a new
        // fetch.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }

        // Fetches the question by id, subjectId and userId, and wraps the reply in a
        // TikuWebObjQuesModel with a null first argument and a true flag. That object's JSON is
        // passed unquoted to loadJYObjQuesStr, unlike the quoted HTML strings of the other path.
        mDisposable = MkHttp.get(HomeWorkWebPath.jyeooquesGetQues())
                .add("id", questionId)
                .add("subjectId", subId)
                .add("userId", UserInfoHelper.getUserId())
                .asResponse(JYTiKuQuesModel.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .subscribe(model -> {
                    if (model != null) {
                        String loadHtml = "";
                        String js = "";
                        TikuWebObjQuesModel tikuWebObj = new TikuWebObjQuesModel(null, model, true);

                        String quesToolsSub = GsonUtil.jsonCreate(new TikuQuesTagIdsModel(model));
                        loadHtml = GsonUtil.jsonCreate(tikuWebObj);

                        js = "javascript:loadJYObjQuesStr(" + loadHtml + ")";
                        mWebView.evaluateJavascript(js, null);
                    }
                }, throwable -> LogUtils.eTag("getJYTKHomeWorkQuesDetails", throwable.getMessage()));
    }

    /**
     * 暂停再听
     */
    public void pauseAudio() {
        //暂停再听
        if (mWebView != null) {
            // Asks the page to pause its own audio; the empty callback discards the returned
            // value.
            mWebView.evaluateJavascript("javascript:pauseAudio()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }
}
