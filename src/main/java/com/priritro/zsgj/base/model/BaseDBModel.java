/*
 * Base for table-backed models: the constructor resolves the entity class from the subclass's
 * generic type argument and fetches the matching BaseDaoHelper from DaoHolder. Each data method
 * then forwards to that helper.
 */
package com.priritro.zsgj.base.model;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 *@classpath com.priritro.zsgj.base.model.BaseDBModel
 */
public class BaseDBModel<T> extends BaseModel {

    private Class<T> entityClass;
    protected BaseDaoHelper<T> daoHelper;

    public BaseDBModel() {
        daoHelper = DaoHolder.getDaoHelper(getClz());
    }

    public BaseDaoHelper<T> getDaoHelper() {
        return daoHelper;
    }

    /**
     * Requires getClass() to directly extend BaseDBModel with a concrete class argument; e.g. a
     * subclass declared as extends BaseDBModel<Stop> yields Stop.class, while instantiating
     * BaseDBModel itself makes getGenericSuperclass return a plain Class, and the cast fails.
     */
    public Class<T> getClz() {
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        entityClass = (Class) params[0];
        return entityClass;
    }

    protected Dao<T, Integer> getDao() {
        return getDaoHelper().getDao();
    }

    public List<T> all() {
        return daoHelper.all();
    }

    public boolean restore(List<T> items) {
       return daoHelper.restore(items);
    }

    public int create(T item) {
        return daoHelper.create(item);
    }

    public int createAll(List<T> items) {
        return daoHelper.createAll(items);
    }

    public T queryById(int id) {
        return daoHelper.queryById(id);
    }

    public int delete(T item) {
        return getDaoHelper().delete(item);
    }

    /**
     * Delete Data By Id
     *
     * @return
     */
    public int delete(int id) {
        return getDaoHelper().delete(id);
    }
}
