package com.example.xixincontract.bean;

/**
 * A page of items of the contract service.
 */
public class BasePageXiXinBean<T> {
}
