// Stand-in for the Baidu map SDK: a camera move (the stand-in map has no camera).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
