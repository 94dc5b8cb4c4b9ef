/*
 * Plain pairing of a title string with a list adapter, with package-private fields and no methods.
 */
package com.priritro.zsgj.module.user;

import support.widget.listview.BaseListAdapter;

public class ExpandEntity {

    String title;
    BaseListAdapter adapter;

}
