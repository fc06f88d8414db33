/*
 * Shows a preview of homework resources. start passes a resource list, a starting index and a
 * save-button flag as extras. initView sets the orientation from ScreenOrientationHelper, makes
 * the header's back icon finish the screen, and hands the list and index to the
 * HoweWorkResourceView.
 */
package com.brasavia.homework.dohomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcelable;
import android.view.View;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;
import com.drabelia.mkbase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkResourceActivity extends BaseActivity {
    private CommonHeaderView mHeaderView;

    public static void start(Context context, List<HomeWorkResourceListBean> resourceList, int resourcePosition,
                             boolean showSaveBtn) {
        Intent intent = new Intent(context, HomeWorkResourceActivity.class);
        // The cast means callers must pass an ArrayList. Any other List implementation throws
        // ClassCastException here before the activity starts.
        intent.putParcelableArrayListExtra("resourceList", (ArrayList<? extends Parcelable>) resourceList);
        intent.putExtra("resourcePosition", resourcePosition);
        intent.putExtra("showSaveBtn", showSaveBtn);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_resource;
    }

    @Override
    protected void initView() {
        if (ScreenOrientationHelper.getLandScape()) {
            //设置横/竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        mHeaderView = findViewById(R.id.mHeaderView);
        mHeaderView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header listener receives clicks from its child views, but only the back icon
                // is acted on; other ids do nothing.
                if (v.getId() == R.id.iv_back) {
                    finish();
                }
            }
        });

        List<HomeWorkResourceListBean> resourceList = getIntent().getParcelableArrayListExtra("resourceList");
        // Defaults to 0, the first resource, when the caller gave no position.
        int position = getIntent().getIntExtra("resourcePosition", 0);
        boolean showSaveBtn = getIntent().getBooleanExtra("showSaveBtn", false);
        HoweWorkResourceView resourceView = findViewById(R.id.resource);
        // The preview opens at position within resourceList. The list is null if the activity was
        // started without the resourceList extra.
        resourceView.setResourcePreview(resourceList, position);
    }
}
