/*
 * Opens a preview of a resource for teacher review and then closes itself, so it acts only as a
 * routing screen. onCreate rebuilds the resource from a JSON string extra and hands it to
 * initView, which picks a destination from the category. Video and mp3 go to the video screen,
 * office and ppt go to the document screen, img goes to a route given the preview URL, and any
 * other category shows a toast. The presenter and page-type hooks are left empty.
 */
package com.rallevel.resourcecenter.app.zjy;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity.TeaOfficeActivity;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

public class TeacherReviewActivity extends BaseMvpActivity {
    private BeanResource resource;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson returns null when the extra is absent, and initView treats that as nothing to show.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        fullScreen(this);
        initView();
    }

    @Override
    public void initView() {
        // A switch on a null String throws a NullPointerException, so a null category is checked
        // before the switch.
        if (resource == null || resource.getCategory() == null) {
            finish();
            return;
        }

        switch (resource.getCategory()) {
            case "video":
            case "mp3":
                Intent videoIntent = new Intent(this, VideoActivity.class);
                videoIntent.putExtra(BeanResource.TAG,resource);
                videoIntent.putExtra("ykt_is_simple_video",true);
                videoIntent.putExtra("ykt_top_fragment_id","VideoFragment");
                startActivity(videoIntent);
                break;
            case "office":
            case "ppt":
                Intent intent = new Intent(this, TeaOfficeActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_video_show_answer_layout", false);
                startActivity(intent);
                break;
            case "img":
                ARouter.getInstance().build("/resource_center/BlackBoardActivity")
                        .withString("ykt_url", resource.getUrls().getPreview()).navigation();
                break;
            default:
                showMessage("该资源不支持预览");
                break;
        }
        // This runs after every branch, so the opened screen stays while this one leaves the back
        // stack. In the default branch, showMessage has already called finish before this line.
        finish();
    }

    @Override
    public void showMessage(String message) {
        finish();
        showToast(message);
    }
}
