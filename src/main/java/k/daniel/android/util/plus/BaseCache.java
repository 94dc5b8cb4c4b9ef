/*
 * Keeps one value of type T both in memory and in an ACache store, saved as JSON text under the
 * subclass's canonical name. get() uses the memory copy, then the file, then getDefault().
 * onDataUpdate sets the memory copy, notifies DataSource listeners through callAll and then
 * persists the value. Subclasses supply the default, the JSON parsing and sync.
 */
package k.daniel.android.util.plus;

import android.util.Log;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.listener.Callback;

import k.daniel.android.util.cache.ACache;

import support.json.my.JSON;
import support.listener.DataSource;

/**
 * 文件缓存的数据管理类
 */
public abstract class BaseCache<T> extends DataSource {
    T data = null;

    public T get() {
        // A default is returned but never stored, so every get() before a successful read or
        // update tries the file again.
        if (data == null) {
            T ret = readFileCache();
            if (ret != null)
                data = ret;
            else
                return getDefault();
        }

        return data;
    }

    public abstract T getDefault();

    public static void d(String msg){
        Log.i("BASE CACHE", msg);
    }

    public static void e(String msg){
        Log.e("BASE CACHE", msg);
    }


    public T readFileCache(){
        // Each runtime subclass has its own canonical name and so its own cache entry, shared by
        // all instances of that subclass.
        String key  = getClass().getCanonicalName();
        try{
            String cache = ACache.get(AppContext.getContext()).getAsString(key);
            if (cache == null){
                d(key+"缓存未读取到,可能是第一次初始化!");
                return null;
            }else{
                T obj = parseJsonString(cache);
                d(key+"读取缓存成功!数据为:"+cache);
                return obj;
            }
        }catch (Exception e){
            e(key+"读取缓存错误:"+e.getMessage());
            e(e.toString());
        }

        return null;
    }

    public void writeFileCache(T data){
        String key  = getClass().getCanonicalName();
        // Null is logged and not written, so the previous cached entry is kept.
        if(data != null){
            try{
                 ACache.get(AppContext.getContext()).put(getClass().getCanonicalName(), JSON.toJSONString(data));
                  d(key+"写入缓存成功!");
            }catch (Exception e){
               e(key+"写入缓存错误:"+e.getMessage());
               e(e.toString());
            }
        }else{
            e(key+"写入缓存错误:"+"写入数据为NULL");
        }

    }



    public abstract T parseJsonString(String jsonString);

    public abstract void sync(Callback<T> callback);

    /**
     * 数据更新时调用,通知监听者并写入缓存
     *
     * @param data 新数据
     */
    public void onDataUpdate(T data) {
        // Memory is set before listeners run, so a get() called from a listener sees the new
        // value; the file write happens last.
        this.data = data;
        callAll(data);
        writeFileCache(data);
    }

}
