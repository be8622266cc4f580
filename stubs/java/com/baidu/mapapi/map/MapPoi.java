// Stand-in for the Baidu map SDK: a point of interest on the map (the stand-in map shows none).
package com.baidu.mapapi.map;

public class MapPoi {
}
