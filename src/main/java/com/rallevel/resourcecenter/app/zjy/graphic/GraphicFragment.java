/*
 * Shows one image-and-text course resource. onCreate reads the arguments, setCurrentPage(loading)
 * asks the presenter for the content, and getImgTextUrlSuccess fills the HTML view, the toolbar
 * title and a list of attachment rows whose download icons pass each attachment to DownloadUtils.
 * When the role is 1 and the resource type is 1, initView builds a BeanPush and starts a
 * one-second counter that raises mStudyTime until the view is destroyed. onResume zeroes that
 * counter, so each onStop reports the seconds since the last resume through PushPresenter, and
 * every onStop then posts a refresh event for the directory list.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.nineGrid.HtmlView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * mResource must be supplied in the arguments, because initView, initTopView, setCurrentPage and
 * onStop dereference it.
 */
public class GraphicFragment extends BaseMvpFragment<GraphicPresenter> implements GraphicContract.View {
    public static final String TAG = "GraphicFragment";

    @BindView(R2.id.tv_content)
    HtmlView mTvContent;
    @BindView(R2.id.lv_annex)
    LinearLayout mLvAnnex;


    private String mOpenClassId;
    private String mCourseOpenId;

    //推送需要的固定数据
    private BeanPush mBeanPush;
    //补丁需要的固定数据
    private BeanResource mResource;


    /**
     * When true, initTopView hides the toolbar instead of titling it with the resource.
     */
    private boolean isHideToolbar = false;

    @Override
    protected void initPresenter() {
        mPresenter = new GraphicPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them every field stays null, but updateConstantCode
        // still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mResource = bundle.getParcelable(BeanResource.TAG);
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            isHideToolbar = bundle.getBoolean("isHideToolbar",false);
        }

        updateConstantCode();
    }

    /**
     * Packs the two ids and the resource under the keys onCreate reads back; isHideToolbar is not
     * set, so it defaults to false and the toolbar stays visible.
     */
    public static GraphicFragment newInstance(String courseOpenId, String openClassId, BeanResource resource) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putParcelable(BeanResource.TAG, resource);
        GraphicFragment fragment = new GraphicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Study time is counted only when the role is 1 and the resource type is 1; otherwise
        // mBeanPush stays null and onStop skips the report.
        if (Constant.getRole() == 1 && 1 == mResource.getType()) {
            // Built once from the resource's cell, log, picture counts and token; onStop fills in
            // view time, user id, answer time and secret key before each send.
            mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId, mResource.getCellId(),
                    mResource.getCellLogId(), mResource.getStuCellPicCount(),
                    mResource.getStuStudyNewlyPicNum(), mResource.getToken(), "", "", "");
            // Emits immediately and then once a second, and each tick adds one to mStudyTime; the
            // DESTROY_VIEW binding stops it only when the view is torn down, so ticks keep
            // arriving between onStop and onResume until onResume zeroes the count.
            Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new BaseObserver(this, new ObserverOnNext<Long>() {
                                @Override
                                public void onNext(Long along) {
                                    KLog.e(mStudyTime);
                                    mStudyTime++;
                                }
                            })
                    );
        }

        // Created for every role and resource type; download() uses it and onDestroyView releases
        // it.
        mDownloadUtil  = new DownloadUtils(mContext);
    }

    @Override
    public void initTopView(View viewRoot) {
        super.initTopView(viewRoot);
        if(isHideToolbar){
            mToolbar.setVisibility(View.GONE);
        }else {
            mToolbarTitle.setText(mResource.getTitle());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_zjy_graphic;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers a fetch; the presenter answers through
        // getImgTextUrlSuccess.
        switch (pageType) {
            case loading:
                mPresenter.getImgTextUrl(mCourseOpenId, mResource.getCellId());
                break;
            default:
                break;
        }
    }


    @Override
    public void getImgTextUrlSuccess(BeanGraphicBase graphicBase) {
        // Content, title and attachments all come from getCellInfo(); the cell name here replaces
        // the title set in initTopView.
        mTvContent.setText(graphicBase.getCellInfo().getCellContent());
        mToolbarTitle.setText(graphicBase.getCellInfo().getCellName());
        showAnnexFile(graphicBase.getCellInfo().getRarJsonData());
    }


    /**
     * 附件
     */

    private void showAnnexFile(List<BeanGraphicBase.CellInfoBean.RarJsonDataBean> beans) {
        // Cleared first so a repeated success callback does not append duplicate rows; adding each
        // row at index i keeps the list order.
        mLvAnnex.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            BeanGraphicBase.CellInfoBean.RarJsonDataBean itemAnnexBean = beans.get(i);
            View itemView = View.inflate(mContext, R.layout.res_item_img_text, null);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_annex_title);
            ImageView ivDownload = (ImageView) itemView.findViewById(R.id.iv_annex_download);
            tvTitle.setText(itemAnnexBean.getDocTitle());
            // Each listener captures its own item, so tapping the third row downloads
            // beans.get(2).
            ivDownload.setOnClickListener(v -> download(itemAnnexBean));
            mLvAnnex.addView(itemView, i);
        }
    }


    /*==================================================补丁逻辑===========================================================*/
    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }


    private DownloadUtils mDownloadUtil;
    /**
     * Seconds counted by the interval in initView; zeroed in onResume and sent in onStop.
     */
    private long mStudyTime = 0;


    /**
     * getResourceUrl is parsed as JSON into a BeanResource, which is then given this page's cell
     * id and the attachment title and handed to DownloadUtils; Gson returns null for a null or
     * empty string, which leads to the error toast instead.
     */
    private void download(BeanGraphicBase.CellInfoBean.RarJsonDataBean itemAnnexBean) {
        Gson gson = new Gson();
        BeanResource beanResource = gson.fromJson(itemAnnexBean.getResourceUrl(), BeanResource.class);
        if (beanResource == null) {
            showToast("下载地址有误,请稍后再试!");
            return;
        }
        beanResource.setCellId(mResource.getCellId());
        beanResource.setTitle(itemAnnexBean.getDocTitle());
        mDownloadUtil.download(beanResource);
    }



    /*==================================================上报逻辑===========================================================*/


    @Override
    public void onResume()  {
        super.onResume();
        // Starting from zero makes each report cover one visible period: resuming at 0 s and
        // stopping at 45 s sends 45.
        mStudyTime = 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Non-null only for role 1 with resource type 1, as set up in initView.
        if (mBeanPush != null) {
            mBeanPush.setStuCellViewTime(mStudyTime);
            String time = null;
            // If dateToStamp throws ParseException, time stays null and is still passed to
            // getSecretKey and setAnswerTime.
            try {
                time = CommonUtil.dateToStamp();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String secretKey = CommonUtil.getSecretKey(time, mResource.getCellId());
            mBeanPush.setStuId(Constant.getUserId());
            mBeanPush.setAnswerTime(time);
            mBeanPush.setSecretKey(secretKey);
            PushPresenter.newStuProcessCellLog(mBeanPush);
        }

        // Posted on every stop, whatever the role, so any subscriber to the key
        // ykt_refresh_directory_list is notified.
        MessageEvent eventbus = new MessageEvent();
        eventbus.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(eventbus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view is destroyed before initView has run.
        if(mDownloadUtil!=null){
            mDownloadUtil.destroy();
        }
    }
}
