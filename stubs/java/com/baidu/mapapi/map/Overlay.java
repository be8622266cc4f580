// Stand-in for the Baidu map SDK: something added to a map.
package com.baidu.mapapi.map;

public class Overlay {
}
