/*
 * Declares how an adapter supplies the ids of the views whose clicks it handles.
 */
package com.priritro.zsgj.module.bus.recycler;

public interface ClickAdapter {
     int[] getBindClickIds();

}
