// Stand-in for the Baidu map SDK (not served): what every search result has, its outcome.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR, ST_EN_TOO_NEAR, SEARCH_OPTION_ERROR}

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
