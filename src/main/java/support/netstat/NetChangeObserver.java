/*
 * Connectivity callback base whose methods do nothing unless a subclass overrides them.
 */
package support.netstat;

public class NetChangeObserver {
	public void onConnect(NetWorkUtil.NetType type) {}

	public void onDisConnect() {}
}
