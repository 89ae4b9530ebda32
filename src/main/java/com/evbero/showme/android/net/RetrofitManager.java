package com.evbero.showme.android.net;

import retrofit2.Retrofit;

/**
 * Holds one Retrofit for the app's backend, built like the ones HttpUtils hands out: the same
 * OkHttp client (token refresh, common headers, logging) and converters.
 */
public class RetrofitManager {

    /**
     * The default backend address, as BMApplication uses it when no other address is set.
     */
    private static final String BASE_URL = "https://app.service.example/";

    /**
     * volatile lets retrofit() read the field without the lock and still see a fully built
     * instance.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit retrofit() {
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                // Checked again under the lock, so two threads that both saw null build only one
                // Retrofit.
                if (retrofit == null) {
                    HttpUtils httpUtils = HttpUtils.getInstance();
                    retrofit = httpUtils.getRetrofit(httpUtils.getOkHttpClient())
                            .baseUrl(BASE_URL)
                            .build();
                }
            }
        }
        return retrofit;
    }
}
