/*
 * greenDAO session that builds the single ClassRecordModel DAO from the config map DaoMaster
 * passes in and registers it under the entity class.
 */
package com.seltavex.compentservice.common.greendao.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the DAO of ClassRecordModel.
 */
public class DaoSession extends AbstractDaoSession {

    private final ClassRecordModelDao classRecordModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clones the config so this session gets its own identity scope and the shared template in
        // the map stays untouched; if the map lacked the DAO class, get() would return null and
        // clone() would throw NullPointerException.
        DaoConfig classRecordModelDaoConfig = daoConfigMap.get(ClassRecordModelDao.class).clone();
        // The identity scope type decides whether entities loaded through this session are cached
        // per session.
        classRecordModelDaoConfig.initIdentityScope(type);
        classRecordModelDao = new ClassRecordModelDao(classRecordModelDaoConfig, this);
        registerDao(ClassRecordModel.class, classRecordModelDao);
    }

    public ClassRecordModelDao getClassRecordModelDao() {
        return classRecordModelDao;
    }
}
