package com.evbero.showme.android.net.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for file downloads. Its client has none of the API interceptors: HttpUtils' token
 * interceptor reads every body as JSON, which a file is not, and a file needs no token. Downloads
 * name their whole address with @Url, so the base address is only a placeholder.
 */
public class DownLoadHelper {

    private static final String BASE_URL = "https://app.vendor.example/";

    private static volatile DownLoadHelper instance;

    private final Retrofit retrofit;

    private DownLoadHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // No converter is added, so service methods must return ResponseBody (here inside an
        // Observable) for Retrofit to accept them.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static DownLoadHelper getInstance() {
        if (instance == null) {
            synchronized (DownLoadHelper.class) {
                if (instance == null) {
                    instance = new DownLoadHelper();
                }
            }
        }
        return instance;
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }
}
