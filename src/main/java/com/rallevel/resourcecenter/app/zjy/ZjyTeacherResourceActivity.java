/*
 * Routes a teacher to the matching viewer for a course resource and then finishes itself. onCreate
 * parses the resource from a JSON string extra, and initView picks a target by category, much like
 * the student router but with teacher screens. Documents, slides, plain text, images and office
 * files open either an H5 teacher screen or a regular teacher document screen. Packaged web
 * content and links go through the web route and carry the original JSON string. Only the document
 * screens also receive the course and class names.
 */
package com.rallevel.resourcecenter.app.zjy;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity.TeaH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity.TeaOfficeActivity;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/ZjyTeacherResourceActivity")
public class ZjyTeacherResourceActivity extends BaseActivity {
    private BeanResource resource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, and initView then finishes without opening anything.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        fullScreen(this);
        initView();
    }

    @Override
    public void initView() {
        if (resource == null) {
            finish();
            return;
        }
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {
            // This is set on the parsed copy before it is attached to the intent, so the video
            // screen receives the largest int value for this field. Audio and video share this
            // path.
            resource.setStuCellViewTime(Integer.MAX_VALUE);

            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra(BeanResource.TAG,resource);
            intent.putExtra("ykt_top_fragment_id", "VideoFragment");
            intent.putExtra("ykt_bottom_fragment_id", "ZjyCourseWareDiscussFragment");
            intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            startActivity(intent);
        } else if (
                "文档".equals(resource.getCategory()) ||
                "ppt".equalsIgnoreCase(resource.getCategory()) ||
                "简单文本".equalsIgnoreCase(resource.getCategory()) ||
                "图片".equals(resource.getCategory()) ||
                "office".equals(resource.getCategory())) {
            // Only 1 selects the H5 screen. Both targets get the same six extras, just put in a
            // different order.
            if (resource.getIsH5() == 1) {
                Intent intent = new Intent(this, TeaH5PPTActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_video_show_answer_layout", true);
                intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
                intent.putExtra("ykt_course_open_name", getIntent().getStringExtra("ykt_course_open_name"));
                intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                intent.putExtra("ykt_open_class_name", getIntent().getStringExtra("ykt_open_class_name"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TeaOfficeActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_video_show_answer_layout", true);
                intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                intent.putExtra("ykt_course_open_name", getIntent().getStringExtra("ykt_course_open_name"));
                intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
                intent.putExtra("ykt_open_class_name", getIntent().getStringExtra("ykt_open_class_name"));
                startActivity(intent);
            }
        } else if("ziph".equals(resource.getCategory())){
            // The web route gets the raw JSON string from the incoming intent, not the parsed
            // object, so changes made to resource here would not reach it. The URL is the
            // generated preview path plus /index.html, so base/pkg becomes base/pkg/index.html.
            ARouter.getInstance().build("/web_center/WebActivity")
                    .withString("ykt_url",resource.getUrls().getPreview_oss_gen()+"/index.html")
                    .withString(BeanResource.TAG,getIntent().getStringExtra(BeanResource.TAG)).navigation();
        }else if("图文".equals(resource.getCategory())){
            // Graphic content is shown as a fragment inside a container activity, with its
            // arguments passed in a bundle instead of intent extras.
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG,resource);
            bundle.putBoolean("ykt_video_show_answer_layout",true);
            startContainerActivity(GraphicFragment.class.getCanonicalName(),bundle);
        }else if("链接".equals(resource.getCategory())){
            // Links open directly in the web route at the resource's own link URL, whereas the
            // student router hands them to a link fragment.
            ARouter.getInstance().build("/web_center/WebActivity")
                    .withString("ykt_url",resource.getLinkUrl())
                    .withString(BeanResource.TAG,getIntent().getStringExtra(BeanResource.TAG)).navigation();
        } else {
            // Any category not listed, including a null one, ends here, because every comparison
            // calls equals on the constant.
            showToast("暂不支持该资源类型，请从网页端查看");
        }
        // This runs after every branch, so the launched viewer is left on top and this routing
        // screen is removed.
        finish();
    }
}
