/*
 * Routes one course resource to the screen that can show it, then closes itself so it works only
 * as a pass-through. onCreate parses a BeanResource from a JSON intent extra and reads the
 * resource and course ids. initView then picks a target by category: the video player for video or
 * audio, a PPT activity or container fragment for images and slides, ImageTextActivity, the
 * questionnaire fragment, or a toast for anything else. The ykt_status flag decides whether a
 * discussion panel is added and whether the answer layout is shown.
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

public class MoocResourceActivity extends BaseActivity {


    private BeanResource resource;
    private String mResId;
    private String mCourseOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource comes as a JSON string, not a parcel. When the extra is missing, resource
        // stays null and initView closes the screen.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);

        mResId = getIntent().getStringExtra("ykt_res_id");
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");

        // initView is called straight from onCreate, so all routing happens before anything is
        // shown and depends on the fields set just above.
        initView();
    }

    @Override
    public void initView() {
        // Without a resource there is nothing to route, so the activity closes at once and starts
        // nothing.
        if (null == resource) {
            finish();
            return;
        }

        // These category checks ignore case, so "Video" or "MP3" also reach the player. A null
        // category fails every check and ends in the toast branch.
        if ("mp3".equalsIgnoreCase(resource.getCategory()) || "video".equalsIgnoreCase(resource.getCategory())) {  // 视频 或者 音频
            Intent videoIntent = new Intent(this, VideoActivity.class);
            videoIntent.putExtra(BeanResource.TAG, resource);
            videoIntent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            videoIntent.putExtra("ykt_top_fragment_id", "MOOCVideoFragment");
            // The discussion fragment is added only when ykt_status is false or absent. When it is
            // true, the player gets just the top video fragment.
            if (!getIntent().getBooleanExtra("ykt_status", false))
                videoIntent.putExtra("ykt_bottom_fragment_id", "MoocCourseWareDiscussFragment");

            startActivity(videoIntent);
        } else if ("img".equalsIgnoreCase(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) || "office".equalsIgnoreCase(resource.getCategory())) {  // 图片 或 PPT
            // An isH5 value of exactly 1 opens MoocPPTActivity. Any other value, such as 0, shows
            // MoocPPTFragment in a container activity instead, with the same data passed in a
            // Bundle.
            if (resource.getIsH5() == 1) {
                Intent intent = new Intent(this, MoocPPTActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                // ykt_status is passed on under a different key, so the PPT screen shows its
                // answer layout only when the caller's status is true.
                intent.putExtra("ykt_video_show_answer_layout", getIntent().getBooleanExtra("ykt_status", false));
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                bundle.putBoolean("ykt_video_show_answer_layout", getIntent().getBooleanExtra("ykt_status", false));
                bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                startContainerActivity(MoocPPTFragment.class.getCanonicalName(), bundle);
            }
        } else if ("图文".equals(resource.getCategory())) {  // 图文
            Intent intent = new Intent(this, ImageTextActivity.class);
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            // The cast selects the Parcelable overload of putExtra.
            intent.putExtra(BeanMoocRes.TAG, (Parcelable) new Gson().fromJson(getIntent().getStringExtra(BeanMoocRes.TAG), BeanMoocRes.class));
            startActivity(intent);
        } else if ("调查".equals(resource.getCategory())) {  // 调查
            Bundle bundle = new Bundle();
            // The questionnaire receives only the two ids read in onCreate, not the parsed
            // resource.
            bundle.putString("ykt_res_id", mResId);
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            startContainerActivity(QuestionnaireFragment.class.getCanonicalName(), bundle);

        } else {
            showToast("暂不支持该资源类型，请从网页端查看");
        }
        // finish runs after every branch, including the unsupported-type toast, so this activity
        // never stays open after routing.
        finish();
    }

}
