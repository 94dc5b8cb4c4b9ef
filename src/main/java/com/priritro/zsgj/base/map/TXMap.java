/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.priritro.zsgj.base.map;

public class TXMap {
}
