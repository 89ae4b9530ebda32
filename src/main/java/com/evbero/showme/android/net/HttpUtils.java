/*
 * Builds the app's shared HTTP stack. A lazily created singleton configures one OkHttpClient with
 * a token-refresh interceptor, a common-header interceptor and a logger, wraps it in a
 * Retrofit.Builder with FastJson conversion and RxJava2 adapters, and hands out API interfaces per
 * base URL. Each call passes first through TokenInterceptor. Its proceed runs the header
 * interceptor, which reads the bearer token from SpUtil, and then it reads the reply. When
 * errorNumber is 401 it refreshes the token through a separate client, stores it and replays the
 * request. If the refresh is refused it clears the stored tokens and opens LoginActivity.
 */
package com.evbero.showme.android.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.login.LoginActivity;
import com.evbero.showme.android.model.RefreshTokenModel;
import com.evbero.showme.android.net.adapter.DoubleDefault0Adapter;
import com.evbero.showme.android.net.adapter.IntegerDefaultAdapter;
import com.evbero.showme.android.net.adapter.LongDefault0Adapter;
import com.evbero.showme.android.net.adapter.StringDefaultConverter;
import com.evbero.showme.android.util.NetConnectedUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.baidu.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>Description: 网络参数工具类</p>
 */
public class HttpUtils {
    /**
     * volatile is what makes the double-checked locking in getInstance work: no thread can see a
     * reference to an object whose constructor has not finished.
     */
    private static volatile HttpUtils instance;

    /**
     * Static and assigned in the constructor. Both the main client and the refresh client inside
     * TokenInterceptor add this same logger.
     */
    private static HttpLoggingInterceptor loggingInterceptor; // 日志拦截器
    /**
     * Built once with the client. getApiserver sets a base URL on it and then builds it, so every
     * API instance shares one OkHttpClient.
     */
    private final Retrofit.Builder mRetrofitBuilder;
    /**
     * Filled lazily by buildGson.
     */
    private Gson gson;

    /**
     * The order matters: the logger must exist before getOkHttpClient sets its level and adds it,
     * or that call hits a null reference.
     */
    public HttpUtils() {
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every request and response line is logged under the tag "RetrofitLog".
                Log.i("RetrofitLog", "retrofitBack = " + message);
            }
        });
        //构建Retrofit
        mRetrofitBuilder = getRetrofit(getOkHttpClient());
    }

    /**
     * 获取单例
     */
    public static HttpUtils getInstance() {
        // The first null check skips locking once the instance exists. The second, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 设置OkHttpClient、json转换工厂和RxJava支持
     *
     * @return Retrofit.Builder
     */
    public Retrofit.Builder getRetrofit(OkHttpClient client) {
        // Returns a new builder on each call. The callbackExecutor posts Call.enqueue callbacks to
        // a Handler on the main looper, so those callbacks may touch views.
        return new Retrofit.Builder()
                //设置Client
                .client(client)
                //设置json转换工厂
                .addConverterFactory(FastJsonConverterFactory.create())
                //添加RxJava支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //enqueue的回调在主线程执行
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
    }

    /**
     * Builds one Gson on the first call and returns that same Gson afterwards. It registers the
     * default adapters for boxed and primitive int, double and long and for String. What each
     * adapter yields on null or malformed input is decided in those adapter classes.
     */
    private Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                    .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(String.class, new StringDefaultConverter())
                    .create();
        }
        return gson;
    }

    /**
     * <p>Title: getOkHttpClient</p>
     * <p>Description : OkHttpClient 实现</p>
     * <p>
     * 添加token拦截器、公共请求头和日志拦截器，配置超时时间和失败重连
     * </p>
     *
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        //新建cache路径（缓存未挂到client上）
        File cacheFile = new File(Constants.PATH_DATA);
        // 1024 * 1024 * 50 = 52,428,800 bytes.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb 缓存的大小
        // BASIC logs each request and response line only: no headers (the bearer token) and no
        // bodies (tokens and member data).
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added. TokenInterceptor's proceed
        // therefore runs the header interceptor and logger, and a replayed request gets its
        // headers rebuilt with whatever token is stored then. Writes and reads time out after 60 s
        // and connecting after 10 s.
        return new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // addHeader appends rather than replaces, so a request that already
                        // carries one of these headers goes out with two. The token is read from
                        // SpUtil on every request and trimmed.
                        Request chainRequest = chain.request();

                        //添加公共请求头
                        Request newRequest = chainRequest.newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Accept", "application/json")
                                .addHeader("Authorization", "Bearer " + SpUtil.getString("token", "").trim())
                                .addHeader("AppChannel", "1")
                                .addHeader("AppVersion", Utils.getVersionName(BMApplication.getInstance()))
                                .build();
                        //返回新的response
                        return chain.proceed(newRequest);

                    }
                })
                .addInterceptor(loggingInterceptor)
                //超时时间 连接、 读取、 写入
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * <p>Title: getApiserver</p>
     * <p>Description : 用于传入接口地址，获取ApiServer实例 </p>
     *
     * @param baseUrl 接口地址
     * @param tClass  接口类
     * @param <T>     接口类型
     */
    public synchronized <T> T getApiserver(String baseUrl, Class<T> tClass) {
        // synchronized because the builder is shared and mutable. Without it, two threads could
        // each set baseUrl and one could build with the other's URL. Each call creates a new
        // Retrofit and a new interface proxy.
        return mRetrofitBuilder.baseUrl(baseUrl)
                .build()
                .create(tClass);
    }

    //拦截返回数据，token失效时自动刷新token，刷新失败则跳转重新登录
    public class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request is sent first, so only the server's reply decides whether a refresh is
            // needed.
            Request request = chain.request();
            Response response = chain.proceed(request);
            //获取返回的string
            BufferedSource source = response.body().source();
            // Loads the whole body into the source's buffer. Reading from a clone leaves that
            // buffer unread, so the converter further up still gets the full body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Always decodes as UTF-8, whatever charset the Content-Type states.
            Charset charset = Charset.forName("UTF-8");
            // For a body of {"errorNumber":401,...}, errorcode below becomes 401 and the refresh
            // branch runs.
            String bodyString = buffer.clone().readString(charset);
            try {
                //将bodyString转成JSONObject对象
                JSONObject jsonObject = new JSONObject(bodyString);
                // getInt throws if "errorNumber" is missing, for example on a non-JSON or empty
                // body, and the catch below then passes the response on as it came.
                int errorcode = jsonObject.getInt("errorNumber");
                //判断是否返回401，token失效
                if (errorcode == 401) {
                    // A separate client without TokenInterceptor, so a 401 from the refresh call
                    // itself can't start another refresh. It still sends the old stored token in
                    // its Authorization header.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();
                                    return chain.proceed(request.newBuilder()
                                            .addHeader("Content-Type", "application/json")
                                            .addHeader("Accept", "application/json")
                                            .addHeader("Authorization", "Bearer " + SpUtil.getString("token", "").trim())
                                            .build());
                                }
                            })
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                    //build Retrofit
                    APIService refresh = new Retrofit.Builder()
                            .baseUrl("https://app.backend.example/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(client)
                            .build()
                            .create(APIService.class);
                    // The refresh token comes from SpUtil, with an empty string when none is
                    // stored.
                    RefreshTokenModel refreshTokenModel = new RefreshTokenModel();
                    refreshTokenModel.setRefreshToken(SpUtil.getString("refreshToken", ""));
                    // refreshTokens is declared on APIService, and its reply is parsed with Gson
                    // here, not FastJson.
                    Call<BMResponsesLogin> token = refresh.refreshTokens(refreshTokenModel);
                    // A synchronous call on the network thread; body() is null on an HTTP error,
                    // and the original response is passed on then.
                    retrofit2.Response<BMResponsesLogin> loginRsp = token.execute();
                    // A null body, as on an HTTP error, skips both branches and reaches the final
                    // return with the original 401 response.
                    if (loginRsp.body() != null) {
                        if (loginRsp.body().getErrorNumber() == 0) {
                            //将新的 token 保存到sp中
                            SpUtil.putString("token", loginRsp.body().getData().getToken());
                            // The parentheses make the expiry arithmetic numeric before "" turns
                            // it into a string. With expires = 7200, the stored value is the
                            // timestamp plus 7,200,000.
                            SpUtil.putString("tokenTime", (Utils.getTimestamp(new Date()) + loginRsp.body().getData().getExpires() *
                                    1000) + "");
                            //重新构建请求，后续拦截器会带上新的token
                            Request tokenrequest = request.newBuilder().build();
                            //返回最新的响应信息
                            try {
                                // Calling proceed again on the same chain is allowed for
                                // application interceptors. The old response is closed only once
                                // the retry returns.
                                Response retried = chain.proceed(tokenrequest);
                                //关闭旧的响应信息
                                response.close();
                                return retried;
                            } catch (IOException e) {
                                // On an IOException the stack trace is printed, and the still-open
                                // original response, with its buffered body, is returned.
                                e.printStackTrace();
                            }
                            //请求失败则返回原本的返回数据
                            return response;
                        } else {
                            //重新登录
                            SpUtil.putString("token", "");
                            // All four stored values are cleared, so later requests carry an empty
                            // bearer token until the user logs in again.
                            SpUtil.putString("tokenTime", "");
                            SpUtil.putString("refreshToken", "");
                            SpUtil.putString("refreshTokenTime", "");

                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context, not from an activity.
                            Intent intent = new Intent(BMApplication.getInstance(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BMApplication.getInstance().startActivity(intent);
                            // The original 401 response still goes back to the caller, so the
                            // failed call reports its error as usual.
                            return response;
                        }
                    }
                }
            } catch (JSONException e) {
                // Not the API's envelope: nothing to refresh.
            }
            // Reached when errorNumber is not 401 or the refresh reply had no body.
            return response;
        }
    }

    /**
     * <p>Description: 缓存控制</p>
     * <p>
     * 当有网络的情况下，可以设置缓存的超时时间，没有网络的情况下，设置缓存的有效时间
     * </p>
     */
    private class MyCacheinterceptor implements Interceptor {
        /**
         * When offline, the request is forced to use the cache. The response's Cache-Control is
         * then rewritten according to the connectivity seen after the call returns.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //判断是否有网络
            if (!NetConnectedUtils.isNetConnected(BMApplication.getInstance())) {
                // FORCE_CACHE lets OkHttp answer only from the cache. With nothing cached it
                // returns a 504 instead of using the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            if (NetConnectedUtils.isNetConnected(BMApplication.getInstance())) {
                int maxAge = 0;
                // 有网络时, 不缓存, 最大保存时长为0
                //has network
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ," + "max-age=" + maxAge)
                        .build();
            } else {
                // 无网络时，设置超时为1天  only-if-cached 只使用缓存
                // has no network
                int maxStale = 60 * 60 * 24;
                // maxStale is 60 * 60 * 24 = 86,400 seconds, so a cached reply up to one day past
                // expiry is still served offline.
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }

    }


}
