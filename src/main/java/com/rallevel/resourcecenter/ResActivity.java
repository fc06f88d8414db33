/*
 * Opens a resource named by the "ykt_url" extra without showing a screen of its own. The
 * "ykt_type" extra picks which presenter lookup runs. The presenter answers through
 * getUrlInfoSuccess, getIcveUrlInfoSuccess or showMessage. Each of these starts a matching viewer
 * or shows a toast, then finishes this activity, so Back leads past it.
 */
package com.rallevel.resourcecenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rallevel.resourcecenter.app.icve.video.IcveBaseVideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveBaseOfficeFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/resource_center/ResActivity")
public class ResActivity extends BaseMvpActivity<ResPresenter> implements ResContract.IView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        String url = getIntent().getStringExtra("ykt_url");
        int type = getIntent().getIntExtra("ykt_type", 0);
        // With no address there is nothing to look up, so the activity closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Type 0 uses the general lookup, 1 the MOOC document lookup and 3 the Icve preview
        // lookup. Any other type starts no request.
        switch (type) {
            case 0:
                mPresenter.getData(url);
                break;
            case 1:
                mPresenter.getMoocData(url);
                break;
            case 3:
                mPresenter.getIcveData(url);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType state) {

    }

    @Override
    public void getUrlInfoSuccess(BeanResource bean) {
        Bundle bundle = new Bundle();
        // A null description opens nothing and just closes.
        if (bean == null) {
            finish();
            return;
        }
        // Audio and video both go to VideoActivity in its simple mode. Slides, images and office
        // documents go to one of the two viewers below.
        switch (bean.getCategory()) {
            case "mp3":
            case "video":
                Intent intent = new Intent(this,
                        VideoActivity.class);
                intent.putExtra(BeanResource.TAG, bean);
                intent.putExtra("ykt_is_simple_video", true);
                intent.putExtra("ykt_top_fragment_id", "VideoFragment");
                startActivity(intent);
                break;
            case "ppt":
            case "img":
            case "office":
                // A getIsH5 value of 0 selects the native office fragment. Any other value opens
                // the H5 slide activity. Both receive the same resource and hide the answer
                // layout.
                if (bean.getIsH5() == 0) {
                    bundle.putParcelable(BeanResource.TAG, bean);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    startContainerActivity(StuOfficeFragment.class.getCanonicalName(), bundle);
                } else {
                    Intent officeIntent =
                            new Intent(this,
                                    StuH5PPTActivity.class);
                    officeIntent.putExtra(BeanResource.TAG, bean);
                    officeIntent.putExtra("ykt_video_show_answer_layout", false);
                    startActivity(officeIntent);
                }
                break;
            default:
                // Unknown categories show a not-supported message. The finish below still runs.
                showMessage("该资源不支持预览");
                break;
        }
        // Reached after every branch, so this activity never stays on screen after routing.
        finish();
    }

    @Override
    public void getIcveUrlInfoSuccess(BeanResource bean) {
        Bundle bundle = new Bundle();
        if (bean == null) {
            finish();
            return;
        }
        switch (bean.getCategory()) {
            case "mp3":
            case "video":
                Intent intent = new Intent(this,
                        IcveBaseVideoPlayerActivity.class);
                intent.putExtra(BeanResource.TAG, bean);
                startActivity(intent);
                break;
            case "ppt":
            case "img":
            case "office":
                bundle.putParcelable(BeanResource.TAG, bean);
                bundle.putBoolean("ykt_video_show_answer_layout", false);
                startContainerActivity(IcveBaseOfficeFragment.class.getCanonicalName(), bundle);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Closes first, then shows the toast. Every lookup failure ends this activity.
        finish();
        showToast(msg);
    }
}
