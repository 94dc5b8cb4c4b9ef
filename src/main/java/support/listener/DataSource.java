/*
 * Keeps a set of listeners through weak references and calls each one's onCalled with new data.
 * Registering checks identity against existing entries first, so the same listener object is added
 * at most once. Subclasses can react through the empty before/after hooks that wrap add, remove
 * and removeAll. A listener with no other strong reference can be collected, and is then skipped
 * by callAll. Its cleared entry still counts in getListenerCount until removeAll.
 */
package support.listener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description : 数据监听器管理类，可注册几个数据监听器，任意变化时回调几个监听器的onCalled方法
 * @param <F>
 */
public class DataSource <F>{
	/**
	 * WeakReference keeps identity equality, so the set cannot detect duplicate listeners itself;
	 * dataContains does that instead.
	 */
	Set<WeakReference<DataListener<F>>> weakReferences;

	public DataSource(){
		weakReferences=new HashSet<>();
	}
	
	public int getListenerCount(){
		return weakReferences.size();
	}
	
	/**
	 * @Description : 注册监听类
	 * @param listener
	 * @return
	 */
	public boolean registToDataSource(DataListener<F> listener){
		boolean result = false;
		// A second registration of the same object returns false and fires neither hook.
		if (dataContains(listener)==null){
			beforeListenerAdded(listener);
			result=weakReferences.add(new WeakReference<DataListener<F>>(listener));
			afterListenerAdded(listener);
		}
		return result;
	}

	private WeakReference<DataListener<F>> dataContains(DataListener<F> listener){
		for (WeakReference<DataListener<F>> weakReference:weakReferences) {
			// Matching uses ==, not equals, so two equal but distinct listeners both register.
			if (listener==weakReference.get()){
				return weakReference;
			}
		}
		return null;
	}
	/**
	 * @Description : 移除监听类
	 * @param listener
	 * @return
	 */
	public synchronized boolean removeFromDataSource(DataListener<F> listener){
		synchronized (this) {
			boolean result = false;
			// The entry found by identity is removed, and hooks fire only when the listener was
			// present.
			WeakReference<DataListener<F>> weakReference = dataContains(listener);
			if (weakReference!=null){
				beforeListenerRemoved(listener);
				result=weakReferences.remove(weakReference);
				afterListenerRemoved(listener);
			}
			return result;
		}
	}
	
	/**
	 * @Description : 移除所有的监听类
	 */
	public synchronized void removeAll(){
		synchronized (this){
			// The hooks run once for the whole clear, not once per listener.
			beforeListenerRemoveAll();
			weakReferences.clear();
			afterListenerRemoveAll();
		}
	}
	
	/**
	 * @Description : 执行回调
	 * @param data
	 */
	public synchronized void callAll(F data){
		// Iterating over a copy lets onCalled register or remove listeners without a
		// ConcurrentModificationException. Those changes take effect from the next callAll.
		for(WeakReference<DataListener<F>> weakReference : new HashSet<WeakReference<DataListener<F>>>(weakReferences)){
			if(weakReference.get() != null){
				weakReference.get().onCalled(this, data);
			}
		}
	}
	
	/**
	 * @Description : 注册监听类之前调用
	 * @param listener
	 */
	protected void beforeListenerAdded(DataListener<F> listener){}
	
	/**
	 * @Description : 注册监听类之后调用
	 * @param listener
	 */
	protected void afterListenerAdded(DataListener<F> listener){}
	
	/**
	 * @Description : 移除监听类之前调用
	 * @param listener
	 */
	protected void beforeListenerRemoved(DataListener<F> listener){}
	
	/**
	 * @Description : 移除监听类之后调用
	 * @param listener
	 */
	protected void afterListenerRemoved(DataListener<F> listener){}
	
	/**
	 * @Description : 移除所有的监听类之前调用
	 */
	protected void beforeListenerRemoveAll(){}
	
	/**
	 * @Description : 移除所有的监听类之后调用
	 */
	protected void afterListenerRemoveAll(){}

}
