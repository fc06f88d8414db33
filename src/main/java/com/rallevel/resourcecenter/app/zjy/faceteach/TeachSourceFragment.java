/*
 * Opens one course resource inside this fragment. onCreate parses the resource from JSON in the
 * arguments. initView then picks a child viewer by category: audio or video, document-like types
 * (H5 or normal office viewer), ziph package, link, or the empty page. Constant.setOpenVedio is
 * set true only for the video and document viewers. It is reset to false on back press and on
 * destroy.
 */
package com.rallevel.resourcecenter.app.zjy.faceteach;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoByTeacherFragment;
import com.rallevel.resourcecenter.app.zjy.word.fragment.ZiphFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeH5Fragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.base.BaseFragment;

/**
 * 课程教学 资源打开 页面
 */
public class TeachSourceFragment extends BaseFragment {

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private View rootView;

    @BindView(R2.id.resource_frame)
    FrameLayout frameLayout;

    /**
     * Stays null when there are no arguments or the JSON string is missing, and initView then
     * hides the frame.
     */
    private BeanResource resource = null;
    private String courseOpenId;
    private String openClassId;

    /**
     * param must be a BeanResource in JSON form. The two ids may be null and are passed on only to
     * the video viewer.
     */
    public static TeachSourceFragment newInstance(String param, @Nullable String courseOpenId, @Nullable String openClassId){
        Bundle args = new Bundle();
        TeachSourceFragment fragment = new TeachSourceFragment();
        args.putString(BeanResource.TAG, param);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Gson returns null for a null string, which leads to the no-resource path in
            // initView.
            resource = new Gson().fromJson(getArguments().getString(BeanResource.TAG),BeanResource.class);
            courseOpenId = getArguments().getString("ykt_course_open_id");
            openClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_framelayout;
    }

    @Override
    public void initView() {
        // This is this fragment's child manager, so the viewer lives inside this fragment.
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();

        // Here the frame is hidden and the begun transaction is never committed.
        if(resource == null) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        // Some category checks ignore case and others do not. For example, "PPT" matches the
        // document branch through equalsIgnoreCase, but "Office" fails the exact "office" check
        // and ends on the empty page.
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {
            // The open flag is set before the viewer is attached and is cleared again in
            // onBackPressedSupport and onDestroy.
            Constant.setOpenVedio(true);
            VideoByTeacherFragment videoFragment = VideoByTeacherFragment.newInstance(courseOpenId,openClassId,resource);
            transaction.replace(R.id.resource_frame, videoFragment);
            transaction.commitAllowingStateLoss();
        } else if("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory())
                || "简单文本".equalsIgnoreCase(resource.getCategory()) || "图片".equals(resource.getCategory()) ||
                "office".equals(resource.getCategory())){
            Constant.setOpenVedio(true);
            // isH5 equal to 1 selects the H5 viewer. Any other value selects the normal office
            // viewer.
            if(resource.getIsH5() == 1){
                OfficeH5Fragment fragment = new OfficeH5Fragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG,resource);
                fragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment);
                transaction.commitAllowingStateLoss();
            }else{
                OfficeNorFragment fragment = new OfficeNorFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG,resource);
                fragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, fragment);
                transaction.commitAllowingStateLoss();
            }

        }else if("ziph".equals(resource.getCategory())){
            Bundle bundle = new Bundle();
            // The entry URL is the preview base plus "/index.html", so a base ending in "/pkg"
            // becomes ".../pkg/index.html". Unlike the video and document branches, this branch
            // and the link branch leave the open flag unchanged.
            bundle.putString("ykt_url",resource.getUrls().getPreview_oss_gen()+"/index.html");
            // This viewer receives the resource as JSON, while the other viewers get it as a
            // Parcelable.
            bundle.putString(BeanResource.TAG, new Gson().toJson(resource));
            ZiphFragment fragment = new ZiphFragment();
            fragment.setArguments(bundle);
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();
        } else if("链接".equals(resource.getCategory())) {
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG,resource);
            // The link viewer is told to hide its title bar because it is embedded in this
            // fragment.
            bundle.putBoolean("showTitleBar",false);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.resource_frame,linkFragment);
            transaction.commitAllowingStateLoss();
        }else{
            // Any other category, including a null one, shows the empty page.
            EmptyFragment fragment = new EmptyFragment();
            transaction.replace(R.id.resource_frame, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The flag is cleared before super decides how to handle the press.
        Constant.setOpenVedio(false);
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag again here covers exits that do not go through the back press.
        Constant.setOpenVedio(false);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
