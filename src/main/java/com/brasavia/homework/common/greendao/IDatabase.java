package com.brasavia.homework.common.greendao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Operations of a table manager over one entity type M with key type K. The boolean results say
 * whether the operation went through.
 */
public interface IDatabase<M, K> {

    boolean insert(M m);

    boolean insertOrReplace(M m);

    boolean insertList(List<M> list);

    boolean insertOrReplaceList(List<M> list);

    boolean delete(M m);

    boolean deleteByKey(K key);

    boolean deleteByKeyInTx(K... key);

    boolean deleteList(List<M> mList);

    boolean deleteAll();

    boolean dropDatabase();

    boolean update(M m);

    boolean updateInTx(M... m);

    boolean updateList(List<M> mList);

    M selectByPrimaryKey(K key);

    List<M> loadAll();

    boolean refresh(M m);

    void clearDaoSession();

    void runInTx(Runnable runnable);

    QueryBuilder<M> getQueryBuilder();

    List<M> queryRaw(String where, String... selectionArg);
}
