/*
 * A single shared receiver is registered on a Context for connectivity broadcasts, and it passes
 * each one on to a static list of NetChangeObservers. On every broadcast it reads the current
 * state through NetWorkUtil, then calls onConnect with the network type, or onDisConnect, on each
 * observer. Registering an observer and registering the receiver are separate steps: nothing is
 * delivered until registerNetworkStateReceiver has been called on some Context.
 */
package support.netstat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * 监听网络变化的广播, 把连接和断开通知给已注册的 NetChangeObserver
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * One static instance, so unregistering passes the very object that was registered.
     */
    private static final NetworkStateReceiver receiver = new NetworkStateReceiver();

    private static final ArrayList<NetChangeObserver> observers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean available = NetWorkUtil.isNetworkAvailable(context);
        NetWorkUtil.NetType type = NetWorkUtil.getAPNType(context);
        // The loop runs over a copy, so an observer that adds or removes observers from its
        // callback doesn't cause a ConcurrentModificationException.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (available) {
                observer.onConnect(type);
            } else {
                observer.onDisConnect();
            }
        }
    }

    /**
     * 在 context 上注册网络变化的广播
     */
    public static void registerNetworkStateReceiver(Context context) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 注销 context 上的网络变化广播
     */
    public static void unRegisterNetworkStateReceiver(Context context) {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered on that Context, so a second unregister is simply ignored.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // 没有注册过
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and duplicate observers are skipped, so each observer gets at most one call per
        // broadcast.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
