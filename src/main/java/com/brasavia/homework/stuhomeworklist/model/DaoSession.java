/*
 * Builds a greenDAO session that holds one DAO, for HomeWorkListBean, on the given database. The
 * constructor clones that DAO's shared config so this session gets its own identity scope of the
 * requested type. It then creates the DAO and registers it under the entity class so the inherited
 * generic methods can find it.
 */
package com.brasavia.homework.stuhomeworklist.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig homeWorkListBeanDaoConfig;

    private final HomeWorkListBeanDao homeWorkListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        homeWorkListBeanDaoConfig = daoConfigMap.get(HomeWorkListBeanDao.class).clone();
        homeWorkListBeanDaoConfig.initIdentityScope(type);

        homeWorkListBeanDao = new HomeWorkListBeanDao(homeWorkListBeanDaoConfig, this);

        registerDao(HomeWorkListBean.class, homeWorkListBeanDao);
    }

    /**
     * Empties only the identity-scope cache; the database and DAO stay usable.
     */
    public void clear() {
        homeWorkListBeanDaoConfig.clearIdentityScope();
    }

    public HomeWorkListBeanDao getHomeWorkListBeanDao() {
        return homeWorkListBeanDao;
    }

}
