// Stand-in for the Baidu map SDK (not served): a named point of the base map; the stand-in draws none, so none is ever tapped.
package com.baidu.mapapi.map;

public class MapPoi {
}
