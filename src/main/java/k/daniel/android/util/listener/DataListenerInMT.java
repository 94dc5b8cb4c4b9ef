/*
 * Adapts a DataListener so that each onCalled is wrapped in a ThreadTask and queued on the shared
 * NExecutor; subclasses get the call later through onCalledInMainThread, from the task's
 * doInMainThread hook.
 */
package k.daniel.android.util.listener;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.listener.DataListener;
import support.listener.DataSource;

public abstract class DataListenerInMT<T> implements DataListener<T> {
	
	public abstract void onCalledInMainThread(DataSource dataSource,T t);

	@Override
	public void onCalled(final DataSource dataSource,final T t) {
		NExecutor.getInstance().addTask(new ThreadTask() {
			@Override
			public void doInMainThread() {
				// The inherited hook runs first, then the subclass callback with the captured
				// arguments.
				super.doInMainThread();
				onCalledInMainThread(dataSource,t);
			}
		});
	}
}
