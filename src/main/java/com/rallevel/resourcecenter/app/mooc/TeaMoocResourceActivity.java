/*
 * Routes a course resource to its viewer and closes itself, following the same category branches
 * as MoocResourceActivity. It differs in two ways: it never reads ykt_status and never asks the
 * player for a discussion fragment. Its PPT screens receive a course-creation flag instead of an
 * answer-layout flag. onCreate parses the resource from JSON and reads the ids, then initView
 * starts the chosen screen and finishes.
 */
package com.rallevel.resourcecenter.app.mooc;

import com.seltavex.compentservice.bean.BeanMoocRes;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.mooc.imgtext.ImageTextActivity;
import com.rallevel.resourcecenter.app.mooc.questionnaire.QuestionnaireFragment;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTActivity;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * skip activity
 */

public class TeaMoocResourceActivity extends BaseActivity {

    private BeanResource resource;
    private String mResId;
    private String mCourseOpenId;

    /**
     * Nothing in this class changes this value, so every PPT route receives ykt_crate_course_state
     * as true.
     */
    private boolean isMyCreateCourse = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource is parsed from a JSON string extra. If that extra is missing, the field
        // stays null and initView closes the activity.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        mResId = getIntent().getStringExtra("ykt_res_id");
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");

        initView();
    }

    @Override
    public void initView() {
        // With no parsed resource, the screen finishes without starting anything.
        if (null == resource) {
            finish();
            return;
        }

        // Category matching ignores case, and a null category falls through to the toast. The
        // player always gets only the top video fragment id here.
        if ("mp3".equalsIgnoreCase(resource.getCategory()) || "video".equalsIgnoreCase(resource.getCategory())) {  // 视频 或者 音频
            Intent videoIntent = new Intent(this, VideoActivity.class);
            videoIntent.putExtra(BeanResource.TAG, resource);
            videoIntent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            videoIntent.putExtra("ykt_top_fragment_id", "MOOCVideoFragment");

            startActivity(videoIntent);
        } else if ("img".equalsIgnoreCase(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) || "office".equalsIgnoreCase(resource.getCategory())) {  // 图片 或 PPT
            // Only an isH5 of exactly 1 uses MoocPPTActivity. Every other value shows
            // MoocPPTFragment in a container with the same three values.
            if (resource.getIsH5() == 1) {
                Intent intent = new Intent(this, MoocPPTActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                intent.putExtra("ykt_crate_course_state", isMyCreateCourse);
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                bundle.putBoolean("ykt_crate_course_state", isMyCreateCourse);
                bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                startContainerActivity(MoocPPTFragment.class.getCanonicalName(), bundle);
            }
        } else if ("图文".equals(resource.getCategory())) {  // 图文
            Intent intent = new Intent(this, ImageTextActivity.class);
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            intent.putExtra(BeanMoocRes.TAG, (Parcelable) new Gson().fromJson(getIntent().getStringExtra(BeanMoocRes.TAG), BeanMoocRes.class));
            startActivity(intent);
        } else if ("调查".equals(resource.getCategory())) {  // 调查
            Bundle bundle = new Bundle();
            // The questionnaire needs only the resource and course ids captured in onCreate.
            bundle.putString("ykt_res_id", mResId);
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            startContainerActivity(QuestionnaireFragment.class.getCanonicalName(), bundle);

        } else {
            showToast("暂不支持该资源类型，请从网页端查看");
        }
        // Reached after every branch, so this routing screen never remains on screen.
        finish();
    }

}
