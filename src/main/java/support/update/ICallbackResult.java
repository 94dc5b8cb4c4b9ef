/*
 * Single-method callback that returns a result as an untyped Object.
 */
package support.update;

/**
 * OnBackResult()回调方法
 */
public interface ICallbackResult {
	public void OnBackResult(Object result);
}
