/*
 * Builds and caches one Retrofit ApiService per base URL for the three servers named in AppConfig.
 * Every public getter calls create. create checks the cache, builds the shared OkHttpClient on
 * first use, and builds and stores a service only on a miss, so repeated calls return the same
 * instance. getInstance, getApiService and providePrimary all reach the same gateway URL.
 */
package com.example.onlyrunone.utils;

import android.content.Context;

import com.example.yumingoffice.net.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The company-registration module's servers: the gateway (primary), the signet registry
 * (secondary) and the signet verification server (tertiary), all named in AppConfig.
 */
public class ApiClient {

    /**
     * Keyed by base URL. create is synchronized, so two threads cannot build a second service for
     * the same URL.
     */
    private static final Map<String, ApiService> services = new HashMap<>();
    /**
     * Shared by every service, so all three servers use the same 30-second connect and read
     * timeouts and the same connection pool.
     */
    private static OkHttpClient client;

    public static ApiService getInstance(Context context) {
        return create(AppConfig.onceUrl);
    }

    public static ApiService getApiService(Context context) {
        return create(AppConfig.onceUrl);
    }

    public static ApiService providePrimary(Context context) {
        return create(AppConfig.onceUrl);
    }

    public static ApiService provideSecondary(Context context) {
        return create(AppConfig.onceSignetUrl);
    }

    public static ApiService provideTertiary(Context context) {
        return create(AppConfig.onceVerifyUrl);
    }

    private static synchronized ApiService create(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            // Retrofit rejects a base URL that does not end in "/". Converters are tried in the
            // order added: scalars handles bare String and primitive types, and Gson, which
            // accepts any type, must stay last.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
