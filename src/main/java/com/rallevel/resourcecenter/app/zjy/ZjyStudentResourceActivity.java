/*
 * Routes a student to the right viewer for a course resource, then closes itself. onCreate parses
 * the resource from a JSON string extra and calls initView, which compares the category against
 * fixed labels. Audio and video open the video screen with a discussion fragment below it.
 * Documents, slides, plain text and images open either an H5 slide screen or a document fragment,
 * depending on getIsH5. Packaged web content and links open a link fragment, and graphic-text
 * opens a graphic fragment. Every destination also receives the open class and course open ids
 * copied from the incoming intent, which are null when the caller did not send them.
 */
package com.rallevel.resourcecenter.app.zjy;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/ZjyStudentResourceActivity")
public class ZjyStudentResourceActivity extends BaseActivity {
    /**
     * This is parsed once in onCreate and read by initView. Changes made to it before launching,
     * such as the link URL, travel with it to the destination.
     */
    private BeanResource resource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson yields null for a missing extra, and initView then just finishes.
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
        // Each comparison calls equals on the constant, so a null category matches no branch and
        // ends at the toast instead of throwing.
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {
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
                        "图片".equals(resource.getCategory())) {
            // Only the value 1 picks the H5 slide screen. Any other value, including 0, uses the
            // document fragment hosted in a container activity.
            if (resource.getIsH5() == 1) {
                Intent intent = new Intent(this, StuH5PPTActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_video_show_answer_layout", true);
                intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
                intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG,resource);
                bundle.putBoolean("ykt_video_show_answer_layout",true);
                bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
                bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
                // The fragment is named by its canonical class name and gets its arguments through
                // the bundle rather than intent extras.
                startContainerActivity(StuOfficeFragment.class.getCanonicalName(),bundle);
            }
        }else if("ziph".equals(resource.getCategory())){
            // The link URL is set on the resource before it is bundled, so the link fragment gets
            // the generated preview path plus /index.html rather than any URL from the parsed
            // data. For example, base/pkg becomes base/pkg/index.html.
            resource.setLinkUrl(resource.getUrls().getPreview_oss_gen()+"/index.html");
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG,resource);
            startContainerActivity(LinkFragment.class.getCanonicalName(),bundle);
        }else if("图文".equals(resource.getCategory())){
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG,resource);
            bundle.putBoolean("ykt_video_show_answer_layout",true);
            startContainerActivity(GraphicFragment.class.getCanonicalName(),bundle);
        }else if("链接".equals(resource.getCategory())){
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG,resource);
            // Unlike the packaged case, the link URL here comes unchanged from the parsed data.
            startContainerActivity(LinkFragment.class.getCanonicalName(),bundle);
        } else {
            showToast("暂不支持该资源类型，请从网页端查看");
        }
        // This is reached after every branch, including the toast, so this screen never stays in
        // the back stack behind the viewer it opened.
        finish();
    }
}
