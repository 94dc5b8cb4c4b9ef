// Stand-in for the Baidu search SDK (not served): indoor POIs (no indoor search is made).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
