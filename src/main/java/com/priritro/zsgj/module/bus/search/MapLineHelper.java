/*
 * Declares a public class with no fields or methods of its own.
 */
package com.priritro.zsgj.module.bus.search;

public class MapLineHelper {
}
