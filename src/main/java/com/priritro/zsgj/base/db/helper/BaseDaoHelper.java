/*
 * Generic wrapper around an ORMLite Dao<T, Integer> that gives single-row and bulk create, update,
 * delete and query calls plus a nearby-area query and transactions. The Dao comes either from
 * UserDataDBUtils for the entity type from getClz, or is passed in directly, as DaoHolder does.
 * Most methods catch SQLException, log it and return 0, null or false instead of throwing;
 * doInTranscation is the exception and lets it propagate. Bulk methods work row by row without a
 * transaction, except restore, which wraps its work in one.
 */
package com.priritro.zsgj.base.db.helper;

import android.content.Context;

import com.priritro.zsgj.base.db.UserDataDBUtils;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import k.daniel.android.util.DistanceUtil;
import k.daniel.android.util.log.RunLog;

import support.util.CollectionUtil;

public class BaseDaoHelper<T> {

	private Class<T> entityClass;
	/**
	 * Every operation goes through this Dao; with the context constructor it is whatever
	 * UserDataDBUtils.getDao returned, which is null when that lookup failed.
	 */
	public Dao<T, Integer> dao;

	/**
	 * Fresh map of column name to value, meant to be filled and passed to queryByUnique.
	 */
	public HashMap<String, Object> createWhereMap() {
		return new HashMap<String, Object>();
	}

	/**
	 * 以指定实体类创建, 不依赖泛型父类推断实体类型
	 * 
	 * @param context
	 * @param clz
	 * @return
	 */
	public static <E> BaseDaoHelper<E> newInstance(Context context, final Class<E> clz) {
		// The anonymous subclass overrides getClz to return clz, so the context constructor can
		// look up the Dao without reading a generic superclass.
		return new BaseDaoHelper<E>(context) {
			@Override
			public Class<E> getClz() {
				return clz;
			}
		};
	}

	@SuppressWarnings("unchecked")
	public BaseDaoHelper(Context context) {
		// getClz is overridable and called during construction, so a subclass's override must not
		// rely on its own instance fields.
		dao = (Dao<T, Integer>) UserDataDBUtils.getInstance()
				.getDao(getClz());
	}

	/**
	 * Skips getClz entirely, so the generic-superclass lookup is never needed.
	 */
	public BaseDaoHelper(Dao<T, Integer> dao)
	{
		this.dao = dao;
	}
	
	@SuppressWarnings("unchecked")
	public Class<T> getClz() {
		// Only works when the runtime class directly extends BaseDaoHelper with a concrete type,
		// e.g. extends BaseDaoHelper<BusLine>. Otherwise the cast to ParameterizedType throws
		// ClassCastException.
		return entityClass = (Class<T>) ((ParameterizedType) this.getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public Dao<T, Integer> getDao() {
		return dao;
	}

	/**
	 * 删除一个
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int delete(T t) {
		try {
			// Returns the count ORMLite reports for rows removed; 0 also means a logged
			// SQLException.
			return getDao().delete(t);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/**
	 * 根据ID删除
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int delete(int id) {
		try {
			return getDao().deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/***
	 * 根据等于查询结果删除
	 * 
	 * @param field
	 * @param value
	 * @return
	 */
	public int deleteBy(String field, Object value) {
		try {
			DeleteBuilder<T, Integer> builder = getDao().deleteBuilder();
			// Removes every row whose column equals value, not only the first.
			builder.where().eq(field, value);
			return builder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/**
	 * 更新
	 * 
	 * @param t
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int update(T t) {
		try {
			return getDao().update(t);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/**
	 * 插入
	 * 
	 * @param t
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int create(T t) {
		try {
			return getDao().create(t);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/**
	 * 批量插入
	 * 
	 * @param list
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int createAll(List<T> list) {
		int count = 0;
		try {
			// No transaction: the first SQLException ends the loop and earlier rows stay. Example:
			// five items where the fourth fails returns 3, with rows one to three kept.
			for (int i = 0; i < list.size(); i++) {
				if (getDao().create(list.get(i)) > 0) {
					count++;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return count;
	}

	/**
	 * 如果存在就更新不存在就插入
	 * 
	 * @param t
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int createOrUpdate(T t) {
		try {
			// Returns 1 for an insert, 2 for an update and 0 when neither flag is set or the call
			// failed.
			Dao.CreateOrUpdateStatus status = getDao().createOrUpdate(t);
			if (status.isCreated()) {
				return 1;
			} else if (status.isUpdated()) {
				return 2;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return 0;
	}

	/**
	 * 批量存在就更新不存在就插入
	 * 
	 * @param list
	 */
	@SuppressWarnings("unchecked")
	public void createOrUpdateAll(List<T> list) {
		try {
			// The first failure stops the loop; items before it stay written.
			for (int i = 0; i < list.size(); i++) {
				getDao().createOrUpdate(list.get(i));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
	}

	/**
	 * 查询全部
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<T> all() {
		List<T> list = null;
		try {
			list = getDao().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return CollectionUtil.checkNull(list);
	}

	/**
	 * 查询根据ID
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public T queryById(int id) {
		T t = null;
		try {
			t = getDao().queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return t;
	}

	/**
	 * 查询根据等于
	 * 
	 * @param field
	 * @param value
	 * @return
	 */
	public List<T> queryByEQ(String field, Object value) {
		List<T> list = null;
		try {
			list = getDao().queryForEq(field, value);
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return CollectionUtil.checkNull(list);
	}

	/**
	 * 唯一一个查询
	 * 
	 * @param hashMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public T queryByUnique(Map<String, Object> hashMap) {
		try {
			// All map entries must match; when several rows match, only the first is returned, and
			// null means no match or an error.
			List<T> list = getDao().queryForFieldValues(hashMap);
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return null;
	}

	public void deleteAll() {
		// Loads every row and deletes them one at a time; a failing row is logged and the loop
		// goes on to the next.
		List<T> list = all();
		for (int i = 0; i < list.size(); i++) {
			try {
				getDao().delete(list.get(i));
			} catch (SQLException e) {
				e.printStackTrace();
				HYLogUtil.e("数据库发生异常:" + e.getMessage());
			}
		}
	}

	public void deleteAll(List<T> list) {
		// Unlike createAll, a failed delete does not stop the loop.
		for (int i = 0; i < list.size(); i++) {
			try {
				getDao().delete(list.get(i));
			} catch (SQLException e) {
				e.printStackTrace();
				HYLogUtil.e("数据库发生异常:" + e.getMessage());
			}
		}
	}

	/**
	 * 还原数据
	 * 
	 * @param list
	 * @return
	 */
	public boolean restore(List<T> list) {
		AndroidDatabaseConnection connection = new AndroidDatabaseConnection(UserDataDBUtils
				.getInstance().getUserDataOrmliteHelper().getWritableDatabase(), true);
		// Turning off auto-commit starts a transaction on the user database, which the commit or
		// rollback below ends.
		connection.setAutoCommit(false);
		RunLog.wr(getDao().getDataClass().getName() + " Restore...");
		try {
			// Clears the whole table, then inserts list. A failed insert throws and the
			// transaction is rolled back, so true means the delete, inserts and commit succeeded.
			getDao().deleteBuilder().delete();
			for (T t : list) {
				getDao().create(t);
			}
			connection.commit(null);
			RunLog.wr(getDao().getDataClass().getName() + " Restore success");
			return true;
		} catch (SQLException e) {
			RunLog.wr(getDao().getDataClass().getName() + " Restore Error");
			try {
				// A rollback failure is only printed, so the original error is still logged and
				// false returned.
				connection.rollback(null);
			} catch (Exception rollbackError) {
				rollbackError.printStackTrace();
			}
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return false;
	}

	/**
	 * 获取附近搜索的Builder
	 * 
	 * @param lat
	 * @param lng
	 * @param latCulumn
	 * @param lngCulumn
	 * @return
	 */
	public Where<T, Integer> getNearbyBuilder(double lat, double lng,
			String latCulumn, String lngCulumn) {
		double range = 0.5;

		double[][] ddd = DistanceUtil.convert(lat, lng, range);

		try {
			// Skips rows whose latitude column is 0 and keeps rows strictly inside the box from
			// DistanceUtil.convert: latitude between ddd[3][0] and ddd[0][0], longitude between
			// ddd[0][1] and ddd[3][1]. The Where is returned unexecuted so callers can add
			// conditions; null means building it failed.
			return getDao().queryBuilder().where().ne(latCulumn, 0).and()
					.gt(latCulumn, ddd[3][0]).and().lt(latCulumn, ddd[0][0])
					.and().gt(lngCulumn, ddd[0][1]).and()
					.lt(lngCulumn, ddd[3][1]);

		} catch (SQLException e) {
			e.printStackTrace();
			HYLogUtil.e("数据库发生异常:" + e.getMessage());
		}
		return null;
	}

	/**
	 * 执行事务操作
	 */
	@SuppressWarnings("unchecked")
	public <Return> Return doInTranscation(Callable<Return> callable) throws SQLException  {
		// Runs callable in one transaction on the Dao's connection source: committed when it
		// returns, rolled back when it throws, and the exception reaches the caller.
		return TransactionManager.callInTransaction(
		        getDao().getConnectionSource(), callable);
	}

}
