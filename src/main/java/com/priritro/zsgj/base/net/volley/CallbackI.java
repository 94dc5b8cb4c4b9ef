/*
 * Generic callback with success, error and general hooks, each taking a value of type T.
 */
package com.priritro.zsgj.base.net.volley;

public interface CallbackI<T> {
    void onSuccess(T r);

    void onError(T r);

    void onCallback(T r);
}
