/*
 * Maps numeric service types to other installed apps and starts them by an explicit package and
 * activity. getLauncherAppBean turns a type code into an entry, the one-argument
 * launcherStartActivity unpacks that entry, and the four-argument overload builds and fires the
 * intent. Empty input returns silently, and a failed start shows a toast instead of throwing.
 */
package com.brasavia.lib_schoolmessage.home.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述     ${桌面应用工具类}
 */
public class LauncherAppUtil {

    /**
     * Each package name is paired with the full class name of the activity that starts that app,
     * followed by the numeric type codes that getLauncherAppBean matches against.
     */
    public interface Constant {
        /**
         * 微课学习中心
         */
        String MICRO_COURSE = "com.brasavia.learningcenter.microcourse";
        String MICRO_COURSE_APPHOME = "com.brasavia.learningcenter.microcourse.MicroCourseActivity";

        /**
         * 复习资料
         */
        String RESOURCE = "com.brasavia.learningcenter.resource";
        String RESOURCE_APPHOME = "com.brasavia.learningcenter.resource.ResourceListActivity";

        /**
         * 课堂评价
         */
        String CLASS_COMMENT = "com.brasavia.classcomment";

        String CLASS_COMMENT_APPHOME = "com.brasavia.classcomment.MainActivity";

        /**
         * 智能作业
         */
        String STUDENT_HOMEWORK = "com.brasavia.studenthomework";

        String STUDENT_HOMEWORK_APPHOME = "com.brasavia.studenthomework.SplashActivity";

        /**
         * 探究与性账本
         */
        String STUDENT_PADLET = "com.brasavia.studentwebpadlet";

        String STUDENT_PADLET_APPHOME = "com.brasavia.studentwebpadlet.SplashActivity";

        /**
         * 云考试
         */
        String STUDENT_EXAMINATION = "com.brasavia.studentexamination";

        String STUDENT_EXAMINATION_APPHOME = "com.brasavia.studentexamination.SplashActivity";

        /**
         * 服务类型 微课中心
         */
        int TYPE_MICRO_COURSE = 1;
        /**
         * 复习资料
         */
        int TYPE_RESOURCE = 2;
        /**
         * 智能作业
         */
        int TYPE_STUDENT_HOMEWORK = 3;
        /**
         * 课堂评价
         */
        int TYPE_CLASS_COMMENT = 4;
        /**
         * 探究与性账本
         */
        int TYPE_STUDENT_PADLET = 5;
        /**
         * 通知
         */
        int TYPE_NOTICE = 6;

        /**
         * 考试
         */
        int TYPE_EXAMINATION = 7;
        /**
         * 黑板报
         */
        int TYPE_BLACKBOARD = 8;
        /**
         * 公众号服务类型
         */
        int TYPE_OTHER_CHANNEL = 9;
    }

    /**
     * Builds a fresh list of six entries on every call and returns the first whose type equals
     * appType. For example, 3 gives the homework entry, while 6, 8 and 9 have no entry and give
     * null.
     */
    public static LauncherAppBean getLauncherAppBean(int appType) {
        List<LauncherAppBean> list = new ArrayList<>();
        list.add(new LauncherAppBean(Constant.MICRO_COURSE, Constant.MICRO_COURSE_APPHOME, Constant.TYPE_MICRO_COURSE, "微课中心"));
        list.add(new LauncherAppBean(Constant.RESOURCE, Constant.RESOURCE_APPHOME, Constant.TYPE_RESOURCE, "复习资料"));
        list.add(new LauncherAppBean(Constant.CLASS_COMMENT, Constant.CLASS_COMMENT_APPHOME, Constant.TYPE_CLASS_COMMENT, "课堂评价"));
        list.add(new LauncherAppBean(Constant.STUDENT_HOMEWORK, Constant.STUDENT_HOMEWORK_APPHOME, Constant.TYPE_STUDENT_HOMEWORK, "智能作业"));
        list.add(new LauncherAppBean(Constant.STUDENT_PADLET, Constant.STUDENT_PADLET_APPHOME, Constant.TYPE_STUDENT_PADLET, "探究学习"));
        list.add(new LauncherAppBean(Constant.STUDENT_EXAMINATION, Constant.STUDENT_EXAMINATION_APPHOME, Constant.TYPE_EXAMINATION, "云考试"));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAppType() == appType){
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * A null entry is ignored, and no extras are passed to the launched activity.
     */
    public static void launcherStartActivity(LauncherAppBean launcherAppBean) {
        if (null == launcherAppBean) {
            return;
        }
        launcherStartActivity(null, launcherAppBean.getPackageName(), launcherAppBean.getActivityPath(), launcherAppBean.getAppName());
    }

    /**
     * 启动跳转桌面应用
     *
     * @param bundle         activity传递的参数
     * @param packageName    包名
     * @param activityPath   activity路径
     * @param launcherAppBean 应用程序名
     */
    public static void launcherStartActivity(Bundle bundle, String packageName,
                                             String activityPath, String launcherAppBean) {
        // Both names are needed to build the explicit component, so a missing one ends the call
        // without a toast.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activityPath)) {
            return;
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, activityPath);
        intent.setComponent(componentName);
        // Starting an activity from a context that is not an Activity requires this flag; the
        // target opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Any exception from the start, such as when the app is not installed, becomes a toast.
        // The fourth parameter is only the display name shown in that toast; when it is empty, a
        // generic message is used.
        try {
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(launcherAppBean)) {
                ToastUtil.showToast("无法打开应用，请先安装"+launcherAppBean);
            } else {
                ToastUtil.showToast("未找到对应的应用");
            }
        }
    }
}
