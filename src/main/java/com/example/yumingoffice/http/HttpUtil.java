/*
 * Creates and caches Retrofit services, one for each pair of base address and interface. Every
 * service shares one lazily built OkHttpClient with 30-second connect, read and write timeouts.
 * Each public factory only picks an AppConfig address and an interface and passes them to create.
 * Factories that name the same address and interface, such as get_sealbao and sealsignbao_down,
 * return the same instance.
 */
package com.example.yumingoffice.http;

import android.content.Context;

import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.ContractApi;
import com.example.yumingoffice.net.FinanceApi;
import com.example.yumingoffice.net.GatewayApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit services of the app's servers, one per server address that AppConfig names.
 */
public class HttpUtil {

    /**
     * Keyed by base address plus interface name; the values are Retrofit proxies, which create
     * casts back to their interface.
     */
    private static final Map<String, Object> services = new HashMap<>();
    /**
     * Built on the first create call and shared by every service made after it.
     */
    private static OkHttpClient client;

    /** The gateway: "gateway?" calls with a method parameter, and files by path. */
    public static GatewayApi getmInstance(Context context) {
        return create(AppConfig.baseUrl, GatewayApi.class);
    }

    /** The medical-wallet server. */
    public static GatewayApi getmInstance2(Context context) {
        return create(AppConfig.walletUrl, GatewayApi.class);
    }

    /** The XiXin Pay server. */
    public static GatewayApi getmInstance3(Context context) {
        return create(AppConfig.payUrl, GatewayApi.class);
    }

    /** Downloads by full address. */
    public static GatewayApi getmInstance4(Context context) {
        // AppConfig.server is the same value as baseUrl, so this returns the same instance as
        // getmInstance.
        return create(AppConfig.server, GatewayApi.class);
    }

    /** The finance (reimbursement) REST server. */
    public static FinanceApi get_Account(Context context) {
        return create(AppConfig.accountUrl, FinanceApi.class);
    }

    /** The contract calls of the gateway. */
    public static ContractApi get_Contract(Context context) {
        // Same address as getmInstance but a different interface, so it gets its own cache entry
        // and service.
        return create(AppConfig.baseUrl, ContractApi.class);
    }

    /** The e-signature server. */
    public static GatewayApi get_sealbao(Context context) {
        return create(AppConfig.sealbaoUrl, GatewayApi.class);
    }

    /** The e-signature server's file downloads. */
    public static GatewayApi sealsignbao_down(Context context) {
        return create(AppConfig.sealbaoUrl, GatewayApi.class);
    }

    /** The real-name (identity) server. */
    public static GatewayApi get_sealbao_realname(Context context) {
        return create(AppConfig.realNameUrl, GatewayApi.class);
    }

    /** The file server: uploads and downloads. */
    public static GatewayApi upload_down(Context context) {
        return create(AppConfig.ehFileApiUrl, GatewayApi.class);
    }

    /** The file server of the seal-use photos. */
    public static GatewayApi signet_upload(Context context) {
        return create(AppConfig.signetFileUrl, GatewayApi.class);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T create(String baseUrl, Class<T> api) {
        // For example, the default gateway address plus GatewayApi's name is one key, and the same
        // address with ContractApi is another.
        String key = baseUrl + api.getName();
        T service = (T) services.get(key);
        if (service == null) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(api);
            services.put(key, service);
        }
        return service;
    }
}
