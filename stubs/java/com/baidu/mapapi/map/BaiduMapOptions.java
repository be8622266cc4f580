// Stand-in for the Baidu map SDK: map options (none are read).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
