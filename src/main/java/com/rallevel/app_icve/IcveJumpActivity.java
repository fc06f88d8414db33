/*
 * Activity that hosts one detail fragment, created by class name, inside a container built in
 * code. start puts the raw JSON string into the intent. onCreate turns it into a Bundle with
 * parseArgs and commits the fragment; if the JSON is unusable, it shows a toast and finishes
 * instead. When the activity is re-created and its fragment was restored, onCreate returns early
 * so that fragment is kept.
 */
package com.rallevel.app_icve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 壳（AppWebFragment，type 14）打开职教云课程的入口。H5 传来的 data 是 JSON：
 * id（职教云课程 id）、courseId / openCourseId（C30 课程与开课 id，加入学习时同步到 C30）、
 * courseType（课程类型，默认 1）、isJoin（是否已在 C30 加入）。调用前 H5 壳已把 C30 的 token 和
 * 接口地址存进 GlobalVariables。这里把参数交给课程详情页 IcveCourseDetailFragment。
 */
public class IcveJumpActivity extends AppCompatActivity {
    private static final String TAG = "IcveJumpActivity";
    private static final String EXTRA_JSON = "icve_jump_json";
    private static final String TAG_CONTENT = "icve_course_detail";
    private static final String DETAIL_FRAGMENT = "com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment";

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, IcveJumpActivity.class);
        intent.putExtra(EXTRA_JSON, json);
        // A context that is not an Activity has no task to start into, so startActivity needs
        // NEW_TASK there or it throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager find the container when it restores fragments, and
        // it is the target of the replace below.
        container.setId(R.id.icve_container);
        setContentView(container);
        // After re-creation the fragment manager has already restored the detail fragment.
        // Replacing it again would throw away its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentByTag(TAG_CONTENT) != null) {
            return;
        }
        Bundle args = parseArgs(getIntent().getStringExtra(EXTRA_JSON));
        if (args == null) {
            ToastUtil.showShort("未携带必要数据");
            finish();
            return;
        }
        KLog.i(TAG, "open course " + args.getString("ykt_id") + ", c30 url " + GlobalVariables.get30BaseUrl());
        // The detail class is reached only through this name string, so renaming or moving it
        // fails here at runtime, not at compile time.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), DETAIL_FRAGMENT);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.icve_container, fragment, TAG_CONTENT)
                .commitNow();
    }

    /** H5 的 JSON 转成课程详情页的参数（与 IcveCourseDetailFragment.newInstance 相同的键）；缺 id 时为 null。 */
    private static Bundle parseArgs(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(json);
            // An absent id and an empty one both end in null, so the caller finishes.
            String id = data.optString("id", "");
            if (id.isEmpty()) {
                return null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ykt_id", id);
            bundle.putString("COURSE_C30_ID", data.optString("courseId", ""));
            bundle.putString("ykt_course_open_id", data.optString("openCourseId", ""));
            // Missing optional fields fall back to defaults: {"id":"a"} gives empty C30 ids,
            // course type 1 and join false.
            bundle.putInt("ykt_course_type", data.optInt("courseType", 1));
            bundle.putBoolean("COURSE_C30_JOIN", data.optBoolean("isJoin", false));
            return bundle;
        } catch (JSONException e) {
            KLog.e(TAG, "bad data: " + e.getMessage());
            return null;
        }
    }
}
