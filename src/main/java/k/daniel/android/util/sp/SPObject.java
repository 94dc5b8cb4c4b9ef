/*
 * Wraps one SharedPreferences file with a single shared editor, mapping boxed values to the typed
 * put and get calls. write stages a value and clears hasCommited; commit writes to disk only if
 * something was staged since the last commit, so repeated commits cost nothing. writeCommit and
 * clean combine staging and committing. read chooses the getter from the runtime class of the
 * default, so the default must have the type that was written.
 */
package k.daniel.android.util.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SPObject {
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	String spName;

	/**
	 * Starts false, so the first commit on a new object always writes.
	 */
	boolean hasCommited;

	public SPObject(Context context, String spName) {
		this.spName = spName;
		setSP(context.getSharedPreferences(this.spName, Context.MODE_PRIVATE));
	}

	public SPObject(SharedPreferences mSharedPreferences) {
		setSP(mSharedPreferences);
	}

	/**
	 * Swapping the preferences also swaps the editor; changes staged on the old editor are no
	 * longer committed through this object.
	 */
	public void setSP(SharedPreferences mSharedPreferences) {
		this.mSharedPreferences = mSharedPreferences;
		editor = this.mSharedPreferences.edit();
	}

	public void writeCommit(String key, Object value) {
		this.write(key, value);
		commit();
	}

	public void clean(String key) {
		editor.remove(key);
		hasCommited = false;
		commit();
	}

	// 写入数据（没有提交）
	public void write(String key, Object value) {

		// Classes are matched exactly; a Short, say, is only logged, yet hasCommited is still
		// cleared below.
		Class tClass = value.getClass();

		if (tClass == Integer.class) {
			editor.putInt(key, (Integer) value);
		} else if (tClass == Float.class) {
			editor.putFloat(key, (Float) value);
		} else if (tClass == Boolean.class) {
			editor.putBoolean(key, (Boolean) value);
		} else if (tClass == String.class) {
			editor.putString(key, (String) value);
		} else if (tClass == Long.class) {
			editor.putLong(key, (Long) value);
		} else if (tClass == Double.class) {
			// Doubles are narrowed, so 0.1 is stored as 0.1f and read back as a Float.
			editor.putFloat(key, ((Double) value).floatValue());
		} else {
			Log.e("PutData", tClass + " is invalid type!");
		}

		hasCommited = false;

	}

	// 提交数据
	public void commit() {
		if (!hasCommited) {
			// Editor.commit writes synchronously on the calling thread.
			editor.commit();
			hasCommited = true;
		}

	}

	/**
	 * Changes made directly on the returned editor leave hasCommited untouched, so a following
	 * commit() may skip them.
	 */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = mSharedPreferences.edit();
		}
		return editor;
	}

	public Object read(String key, Object defaultValue) {
		// An unsupported default type returns null; a Double default returns a Float, not a
		// Double.
		Class tClass = defaultValue.getClass();

		Object value = null;

		if (tClass == Integer.class) {
			value = mSharedPreferences.getInt(key, (Integer) defaultValue);
		} else if (tClass == Float.class || tClass == Double.class) {
			// Double values are stored as float
			value = mSharedPreferences.getFloat(key, ((Number) defaultValue).floatValue());
		} else if (tClass == Boolean.class) {
			value = mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
		} else if (tClass == String.class) {
			value = mSharedPreferences.getString(key, (String) defaultValue);
		} else if (tClass == Long.class) {
			value = mSharedPreferences.getLong(key, (Long) defaultValue);
		} else {
			Log.e("getData", tClass + " is invalid type!");
		}

		return value;
	}

}
