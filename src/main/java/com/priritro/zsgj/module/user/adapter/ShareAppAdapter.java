/*
 * Declares an empty public class with no fields or methods.
 */
package com.priritro.zsgj.module.user.adapter;

public class ShareAppAdapter {
}
