package support.listener;

/**
 * The source is passed in, so one listener can serve several sources.
 */
public interface DataListener <T> {
	
	/**
	 * @Description : 当监听的数据发生变化时调用该方法
	 * @param source : 数据源
	 * @param data : 新收到的数据
	 */
	public void onCalled(DataSource source, T data);
}
