package com.example.sealsignbao.bean;

/**
 * An entry of the first sign form.
 */
public class SignFormBean1 {
}
