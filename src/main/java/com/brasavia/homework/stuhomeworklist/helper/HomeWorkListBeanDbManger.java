/*
 * Holds one process-wide manager for HomeWorkListBean rows keyed by String, stored in the database
 * named by DEFAULT_DATABASE_NAME. The first getInstance call builds it, and its constructor opens
 * that database under the device data directory. Inherited operations then use the
 * HomeWorkListBean DAO of the current session.
 */
package com.brasavia.homework.stuhomeworklist.helper;

import android.content.Context;
import android.os.Environment;

import com.brasavia.homework.common.greendao.AbstractDatabaseManager;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.utils.Utils;

import org.greenrobot.greendao.AbstractDao;

public class HomeWorkListBeanDbManger extends AbstractDatabaseManager<HomeWorkListBean, String> {

    private static final String DEFAULT_DATABASE_NAME = "studenthomework.db";

    /**
     * Being volatile lets the double-checked lock in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static HomeWorkListBeanDbManger mInstance;

    public static HomeWorkListBeanDbManger getInstance() { //单例模式

        if (mInstance == null) {
            synchronized (HomeWorkListBeanDbManger.class) {
                if (mInstance == null) {
                    mInstance = new HomeWorkListBeanDbManger();
                }
            }
        }
        return mInstance;
    }

    private HomeWorkListBeanDbManger() {
        init(Utils.getApp());
    }

    @Override
    public AbstractDao<HomeWorkListBean, String> getAbstractDao() {
        return daoSession.getHomeWorkListBeanDao();
    }

    public void init(Context context) {
        //greeDao新建的可写存储器。
        initOpenHelper(context.getApplicationContext(), DEFAULT_DATABASE_NAME, Environment.getDataDirectory().getPath());
    }

}
