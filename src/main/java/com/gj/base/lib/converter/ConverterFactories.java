/*
 * Each call returns a new Gson converter factory with default Gson settings, for a Retrofit
 * builder's addConverterFactory.
 */
package com.gj.base.lib.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The converter that Retrofit calls of the app use: JSON bodies to and from beans, by Gson.
 */
public class ConverterFactories {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
