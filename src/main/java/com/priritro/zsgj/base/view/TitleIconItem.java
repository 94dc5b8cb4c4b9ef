/*
 * Holds an int icon and a title string given to its constructor.
 */
package com.priritro.zsgj.base.view;

public class TitleIconItem {
	int icon;
	String title;

	public TitleIconItem(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}


}
