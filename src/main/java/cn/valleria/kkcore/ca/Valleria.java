/*
 * Reports this device to a server and keeps what the server sends back. The constructor builds a
 * Retrofit client whose OkHttp stack signs each form request through RequestInterceptor and whose
 * Gson reads dates as epoch milliseconds. report starts a thread that builds the device record
 * once, turns it into a form map and posts it. A successful reply supplies a user id, saved with
 * Hawk, and the server time offset, while a failed call schedules another report with a growing
 * delay. Instances are made through Builder.
 */
package cn.valleria.kkcore.ca;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.valleria.kkcore.app.KKService;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.kkcore.utils.ReflectBeanUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Valleria implements KKService {

    /**
     * Hawk key under which the server-assigned user id is stored; buildAppDevice reads it back, so
     * the id survives restarts.
     */
    public static final String USER_ID = "ValleriaUserId";

    private Context context;
    private RequestInterceptor interceptor;
    private String serverBaseUrl;
    private AppDevice appDevice;
    /**
     * Counts failed reports over the object's lifetime; it sets both the retry delay and the retry
     * limit.
     */
    private int reportFailureCount;

    private Handler reportReshootHandler;

    /**
     * Server clock minus local clock in milliseconds, taken from the last successful report; it
     * stays 0 until one arrives.
     */
    private long serverTimeInterval;

    private Retrofit retrofit;
    private AppService appService;

    public static final String KK_SERVICE_KEY_VALLERIA = "SERVICE_KEY_VALLERIA";

    private Valleria(Context context, String serverBaseUrl) {
        this.context = context;

        interceptor = new RequestInterceptor();

        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        this.serverBaseUrl = serverBaseUrl;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates arrive as epoch milliseconds, so a JSON value of 1000 becomes one second after the
        // epoch; a non-numeric value makes getAsLong throw.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });

        Gson gson = gsonBuilder.create();

        // Retrofit requires the base URL to end with /, and it captures the URL here, so later
        // changes to the serverBaseUrl field do not change where requests go.
        retrofit = new Retrofit.Builder()
                .baseUrl(this.serverBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        appService = retrofit.create(AppService.class);
    }

    void setServerBaseUrl(String serverBaseUrl) {
        this.serverBaseUrl = serverBaseUrl;
    }

    public long getServerTimeInterval() {
        return serverTimeInterval;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 设备实例
     *
     * @return 设备实例
     */
    public AppDevice getAppDevice() {
        return appDevice;
    }

    /**
     * 设置Http带签名请求的SignKey
     *
     * @param signSecret Sign key
     */
    public void setHttpSignKey(String signSecret) {
        // The interceptor reads the secret on each request, so the new key applies to every
        // request sent afterwards.
        interceptor.setSecret(signSecret);
    }

    private void doReport() {
        // The device record is built once and reused, so a user id set below goes out with later
        // reports.
        if (appDevice == null) {
            appDevice = buildAppDevice();
        }

        Map<String, String> deviceMap = null;
        try {
            deviceMap = ReflectBeanUtils.objectToMap(appDevice);
        } catch (Exception ignored) {
            return;
        }

        final Call<NetResponse<AppDevice>> call = appService.report(deviceMap);

        call.enqueue(new Callback<NetResponse<AppDevice>>() {
            @Override
            public void onResponse(Call<NetResponse<AppDevice>> call, Response<NetResponse<AppDevice>> response) {
                NetResponse<AppDevice> netResponse = response.body();
                // Only a reply with code 200 and data counts; any other reply changes nothing and
                // schedules no retry.
                if (netResponse != null && netResponse.getCode() == 200 && netResponse.getData() != null) {
                    AppDevice app = netResponse.getData();
                    // A server user id is adopted only when none is known yet, and it is persisted
                    // so that buildAppDevice restores it next time.
                    if (TextUtils.isEmpty(appDevice.getUserId())) {
                        String userId = app.getUserId();
                        appDevice.setUserId(userId);
                        Hawk.put(USER_ID, userId);
                    }

                    if (app.getServerTime() != null) {
                        // For example, a server time of 10,000 ms against a local 9,000 ms gives
                        // an interval of 1,000, meaning the server runs one second ahead.
                        serverTimeInterval = app.getServerTime().getTime() - new Date().getTime();
                        appDevice.setServerTime(app.getServerTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<NetResponse<AppDevice>> call, Throwable t) {
                reportFailureCount++;
                // Retries stop once ten failures have been counted, and the ninth failure waits 27
                // s; Retrofit on Android runs this callback on the main thread, whose Looper the
                // new Handler uses.
                if (reportFailureCount < 10) {
                    //  上传失败时候，采用衰减的上报间隔，比如：3秒，6秒，等。轮询间隔越来越大
                    reportReshootHandler = new Handler();
                    int delayTime = reportFailureCount * 3000;
                    reportReshootHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            report();
                        }
                    }, delayTime);
                }
            }
        });
    }

    @NonNull
    AppDevice buildAppDevice() {
        AppDevice appDevice = new AppDevice();
        appDevice.setAppBundleId(AppUtils.getAppPackageName());
        appDevice.setPlatform("android");
        appDevice.setJailbreakFlag(DeviceUtils.isDeviceRooted() ? 1 : 0);
        appDevice.setAppVersionName(AppUtils.getAppVersionName());
        appDevice.setAppVersionCode(AppUtils.getAppVersionCode() + "");
        appDevice.setChannelId(ChannelHelper.getAppChannelName(context));
        appDevice.setManufacturer(DeviceUtils.getManufacturer());
        appDevice.setPhoneModel(DeviceUtils.getModel());
        appDevice.setOsVersion(DeviceUtils.getSDKVersionName());
        appDevice.setOperatorName(NetworkUtils.getNetworkOperatorName());
        String androidId = DeviceUtils.getAndroidID();
        // An Android id that is null or shorter than two characters is replaced by the IMEI.
        if (androidId == null || androidId.length() < 2) {
            androidId = PhoneUtils.getIMEI();
        }
        appDevice.setDeviceId(androidId);
        appDevice.setUserId(Hawk.get(USER_ID));

        appDevice.setApiVersionCode(1);

        return appDevice;
    }

    /**
     * 在后台线程中上报设备信息
     */
    public void report() {
        // Each call starts a new thread to build the record and enqueue the call; the reply itself
        // arrives through Retrofit's callback.
        Runnable reportRunnable = new Runnable() {
            @Override
            public void run() {
                doReport();
            }
        };

        Thread reportThread = new Thread(reportRunnable);
        reportThread.start();
    }

    /**
     * The base URL comes from serverBaseUrl when that is called, and otherwise from the default
     * above; build passes it to the constructor.
     */
    public static class Builder {
        private Context context;
        // The system property "valleria.serverBaseUrl" points the report at another server.
        private String serverBaseUrl = System.getProperty("valleria.serverBaseUrl", "https://api.example/ca/api/");

        public Builder(Context context) {
            this.context = context;
        }

        public Builder serverBaseUrl(String defaultBaseUrl) {
            this.serverBaseUrl = defaultBaseUrl;
            return this;
        }

        public Valleria build() {
            Valleria sdk = new Valleria(context, this.serverBaseUrl);
            // The constructor already stored this same URL, so this assignment leaves it
            // unchanged.
            sdk.setServerBaseUrl(this.serverBaseUrl);
            return sdk;
        }
    }
}
