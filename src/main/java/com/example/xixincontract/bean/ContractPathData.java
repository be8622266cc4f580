package com.example.xixincontract.bean;

/**
 * The address of a contract's detail page.
 */
public class ContractPathData {
}
