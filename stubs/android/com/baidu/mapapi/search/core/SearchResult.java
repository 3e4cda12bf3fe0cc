/*
 * Stand-in for the Baidu search SDK's result base (a geocoding service, not reachable here): the
 * error field the app compares with ERRORNO.NO_ERROR.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
