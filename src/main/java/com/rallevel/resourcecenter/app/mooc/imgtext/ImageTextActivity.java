/*
 * Shows an image-and-text course resource: HTML content, its title in the toolbar and a row for
 * each attached file. onCreate inflates and binds the layout, reads the course id and a parcelled
 * BeanMoocRes, and backs out if the resource is absent. Otherwise initTopView sets the title, and
 * initView fills the content, builds the attachment rows and reports study time through
 * PushPresenter. Whenever the screen stops, it posts an EventBus message keyed
 * ykt_refresh_directory_list.
 */
package com.rallevel.resourcecenter.app.mooc.imgtext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageTextActivity extends BaseActivity {

    @BindView(R2.id.tv_content)
    HtmlView mTvContent;

    @BindView(R2.id.lv_annex)
    LinearLayout mLvAnnex;

    private BeanMoocRes mResDetail;
    private String mCourseOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_image_text);

        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the inflated layout.
        ButterKnife.bind(this);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mResDetail = getIntent().getParcelableExtra(BeanMoocRes.TAG);

        // Both init methods dereference mResDetail, so this check must run before them. The return
        // stops onCreate from continuing once back has been pressed.
        if (mResDetail == null) {
            onBackPressed();
            return;
        }

        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        // The base setup runs first, so mToolTitle exists before the title is set.
        super.initTopView();

        mToolTitle.setText(mResDetail.getTitle());
    }

    @Override
    public void initView() {
        mTvContent.setText(mResDetail.getContent());

        // Rows are built only for a non-null, non-empty list. Otherwise the annex container keeps
        // what the layout defines.
        if (mResDetail.getRarList() != null && mResDetail.getRarList().size() != 0) {
            showAnnexFile(mResDetail.getRarList());
        }

        // Study time is reported once, when the view is filled, with both time arguments passed as
        // zero.
        PushPresenter.updateMoocStudyTime(mCourseOpenId, mResDetail.getCellId(), 0L, 0L);
    }

    /**
     * show annex  file
     */
    private void showAnnexFile(List<BeanMoocRes.RarListBean> rarList) {
        // Clearing first keeps rows from doubling if this method runs more than once.
        mLvAnnex.removeAllViews();
        for (int i = 0; i < rarList.size(); i++) {
            // Declared final so the click listener below can capture this row's attachment.
            final BeanMoocRes.RarListBean bean = rarList.get(i);
            View annexView = View.inflate(this, R.layout.res_item_img_text, null);
            TextView tvTitle = annexView.findViewById(R.id.tv_annex_title);
            ImageView tvDownload = annexView.findViewById(R.id.iv_annex_download);
            tvTitle.setText(bean.getTitleX());
            tvDownload.setOnClickListener(v -> {
                BeanResource resource = new BeanResource();
                resource.setTitle(bean.getTitleX());
                resource.setCellId(bean.getUrl());
                BeanResourceUrls urls = new BeanResourceUrls();
                urls.setDownload(bean.getDownUrlX());
                resource.setUrls(urls);
                resource.setCategory(bean.getDocType());
                resource.setExtension(bean.getDocType());
            });
            // Inserting at index i keeps the rows in list order; for three attachments, they go in
            // at 0, 1 and 2.
            mLvAnnex.addView(annexView, i);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is posted on every stop, including when the screen only moves to the background, so
        // listeners may refresh several times per visit.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
    }
}
