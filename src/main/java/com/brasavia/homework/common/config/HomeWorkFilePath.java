/*
 * Builds local file paths for homework data, and creates each directory if it does not already
 * exist before returning its path. Downloaded resources go under the shared base directory, in a
 * folder named after the app package. Answer files and screenshots go under the app's internal
 * files directory, and similar-question files sit in a subfolder of the answer directory.
 */
package com.brasavia.homework.common.config;

import com.brasavia.common.config.DirManager;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.Utils;

import java.io.File;

/**
 * @usage 保存作业资源路径
 */
public class HomeWorkFilePath {

    public static String getHomeWorkResourceFilePath(HomeWorkResourceListBean resBean) {
        String DOOUTDIR = DirManager.BASE_DIR + "/datedu/" + AppUtils.getAppPackageName() + "/homeworkresource";
        FileUtils.createOrExistsDir(DOOUTDIR);
        // The file name is the resource id plus the extension of its URL, so id 42 with a URL
        // ending in .mp4 gives 42.mp4.
        String name = resBean.getId() + "." + FileUtils.getFileExtension(resBean.getFileUrl());
        return DOOUTDIR + File.separator + name;
    }

    public static String getHomeWorkFileDir() {
        String dir = Utils.getApp().getFilesDir().getAbsolutePath() + "/homeworkanswer";
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static String getHomeWorkShotDir(){
        String dir = Utils.getApp().getFilesDir().getAbsolutePath() + "/homeworkshot";
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static String getTikuSimQuesFileDir(){
        String dir = getHomeWorkFileDir() + File.separator + "tikusimques";
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    //测试更新
    public static String getHomeWorkResourceFilePathTest() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "212121." + FileUtils.getFileExtension(".exe");
    }

}
