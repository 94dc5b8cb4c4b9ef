/*
 * Generic single-method listener that hands one value of type T to its receiver.
 */
package com.priritro.zsgj.base.listener;

public interface Callback<T> {
    void onCallback(T t);
}
