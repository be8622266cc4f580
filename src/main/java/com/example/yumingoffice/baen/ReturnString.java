/*
 * Callback interface whose single method hands the implementer one int value.
 */
package com.example.yumingoffice.baen;

/**
 * 类说明 接口回调函数
 * 
 */
public interface ReturnString {
	public void returnstring(int i);
}
