package com.example.xixincontract.bean;

/**
 * The answer of a contract operation; callers only need to know that it succeeded.
 */
public class ReturnTestBean {
}
