/*
 * Retrofit endpoint that posts device fields as a form and gets the device back in a wrapped
 * response.
 */
package cn.valleria.kkcore.ca;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppService {
    @FormUrlEncoded
    @POST("app/device/report")
    Call<NetResponse<AppDevice>> report(@FieldMap Map<String, String> deviceMap);
}
