/*
 * Builds a request parameter list. The constructor fills data with three RequstParams key/value
 * entries, serviceid first, then zh and mm. The other two lists stay null until their setters run.
 */
package com.example.yumingoffice.baen;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求参数
 *
 */
public class RequestInfo {
	private List<RequstParams> data = new ArrayList<>();
	/**
	 * Reused while the constructor fills data, so afterwards it refers to the last entry added
	 * (key mm); changing it changes that entry inside data.
	 */
	RequstParams params = new RequstParams();
    private List<RequstParams> arraydata;
	private List<List<RequstParams>> newarraydata;

	public RequestInfo(String serviceid) {
         //必填参数
		params.setKey("serviceid");
		params.setValue(serviceid);
		data.add(params);
		params = new RequstParams();
		params.setKey("zh");
		params.setValue("001");
		data.add(params);
		params = new RequstParams();
		params.setKey("mm");
		params.setValue("111");
		data.add(params);
	}


	public List<RequstParams> getArraydata() {
		return arraydata;
	}

	public void setArraydata(List<RequstParams> arraydata) {
		this.arraydata = arraydata;
	}

	public List<List<RequstParams>> getNewarraydata() {
		return newarraydata;
	}

	public void setNewarraydata(List<List<RequstParams>> newarraydata) {
		this.newarraydata = newarraydata;
	}

	public List<RequstParams> getData() {
		return data;
	}
	
	public void setData(List<RequstParams> data) {
		this.data = data;
	}

}
