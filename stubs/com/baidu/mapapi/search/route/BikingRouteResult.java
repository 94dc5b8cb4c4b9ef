// Stand-in for the Baidu search SDK (not served): a biking route result (no biking search is made).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Holds no route lines, unlike the SDK class, whose getRouteLines lists biking routes.
 */
public class BikingRouteResult extends SearchResult {
}
