package com.norneria.devtool.util;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of the app: JSON through fastjson, calls as RxJava 2 Observables.
 */
public class HttpUtil {
    /**
     * The backend's base URL comes from this system property; the default is the local address
     * that the start uses.
     */
    private static final String SERVER_PROPERTY = "lovewiki.server";
    private static final String DEFAULT_SERVER = "http://localhost:8765/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER))
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
