/*
 * Routing step that never stays on screen: it decodes a resource and its course detail from JSON
 * intent extras, fills the resource in from the first detail entry, starts the viewer that fits
 * the category, and finishes. An empty category means video, played at the best quality found.
 * "mp3" goes to the same player with an audio URL. "office", "ppt" and "img" go to the PPT
 * activity or the office fragment depending on the H5 flag. Any other category gets a toast.
 */
package com.rallevel.resourcecenter.app.icve;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.icve.video.VideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveOfficeFragment;
import com.rallevel.resourcecenter.app.icve.word.IcvePPTActivity;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/IcveResourceActivity")
public class IcveResourceActivity extends BaseActivity {

    private IcveRecourseBase mRecourseBase;
    private BeanResource resource;
    private String mCourseOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects arrive as JSON strings, so a missing resource extra leaves resource null,
        // and initView then closes the screen.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        mRecourseBase = new Gson().fromJson(getIntent().getStringExtra("IcveRecourseBase"), IcveRecourseBase.class);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        initView();
    }

    @Override
    public void initView() {
        if (resource == null) {
            finish();
            return;
        }
        // Every value below is read from element 0 of the detail list, so only the first entry is
        // ever shown.
        resource.setType(3);
        resource.setCellId(mRecourseBase.getList().get(0).getCellId());
        resource.setStuCellViewTime(mRecourseBase.getList().get(0).getLength());
        // The entry's url field is itself a JSON string and is parsed a second time into a
        // UrlBean.
        IcveRecourseBase.IcveRecourseDetail.UrlBean urlBean = new Gson().fromJson(mRecourseBase.getList().get(0).getUrl(), IcveRecourseBase.IcveRecourseDetail.UrlBean.class);
        BeanResourceUrls urls = new BeanResourceUrls();

        resource.setExtension(urlBean.getExtension());
        resource.setCategory(urlBean.getCategory());
        if (TextUtils.isEmpty(urlBean.getCategory())) {//视频类型
            String url = "";
            // Quality is tried in the order 720p, 480p, 360p; if all three are empty the preview
            // stays the empty string.
            if (!TextUtils.isEmpty(urlBean.getUrls().get_720p())) {
                url = urlBean.getUrls().get_720p();
            } else if (!TextUtils.isEmpty(urlBean.getUrls().get_480p())) {
                url = urlBean.getUrls().get_480p();
            } else if (!TextUtils.isEmpty(urlBean.getUrls().get_360p())) {
                url = urlBean.getUrls().get_360p();
            }
            urls.setPreview(url);
            resource.setUrls(urls);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_course_open_id", mCourseOpenId);
            intent.putExtra("ykt_video_show_answer_layout", false);
            startActivity(intent);

            finish();
            // Returning here keeps the video case out of the category checks below.
            return;
        }
        if ("mp3".equals(resource.getCategory())) {
            // The audio file sits beside the placeholder image: a preview ending in "/[place].png"
            // becomes one ending in "/file.mp3". The brackets are escaped because replaceAll takes
            // a regex.
            urls.setPreview(urlBean.getUrls().getPreviewUrl().replaceAll("/\\[place\\].png", "/file.mp3"));
            resource.setUrls(urls);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_course_open_id", mCourseOpenId);
            intent.putExtra("ykt_video_show_answer_layout", false);
            startActivity(intent);
        } else if ("office".equals(resource.getCategory())
                || "ppt".equalsIgnoreCase(resource.getCategory())
                || "img".equals(resource.getCategory())) {
            // "ppt" is matched ignoring case, while "office" and "img" must match exactly. The
            // status URL comes from the entry's sUrl, not from the UrlBean parsed above.
            urls.setStatus(mRecourseBase.getList().get(0).getsUrl().getUrls().getStatusUrl());
            // Only an isH5 value of 1 opens the PPT activity with the answer layout shown. Any
            // other value uses the office fragment.
            if (resource.getIsH5() == 1) {
                Intent intent = new Intent(this, IcvePPTActivity.class);
                intent.putExtra(BeanResource.TAG, resource);
                intent.putExtra("ykt_video_show_answer_layout", true);
                startActivity(intent);
            } else {
                String previewUrl = mRecourseBase.getList().get(0).getsUrl().getUrls().getPreviewUrl();
                // Stripping "/[place].png" leaves the folder of an image set. A preview without
                // the placeholder is a single file, so its category is forced to "img".
                urls.setPreview(previewUrl.replaceAll("/\\[place\\].png", ""));
                if (!previewUrl.contains("[place]")) {//非图片集
                    resource.setCategory("img");
                }
                resource.setUrls(urls);
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                bundle.putBoolean("ykt_video_show_answer_layout", false);
                // The fragment gets the resource as a Parcelable inside a bundle, hosted by a
                // container activity.
                startContainerActivity(IcveOfficeFragment.class.getCanonicalName(), bundle);
            }
        } else {
            showToast("暂不支持该资源类型，请从网页端查看");
        }
        // Every non-video branch ends here, including the unsupported type after its toast.
        finish();
    }
}
