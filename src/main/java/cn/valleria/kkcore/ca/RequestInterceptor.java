/*
 * Signs each outgoing form request. It copies the form fields, sorts them by name, joins them as
 * name=value pairs separated by &, and appends the secret. The lowercase MD5 hex of that string is
 * added as a sign field before the rebuilt request is sent.
 */
package cn.valleria.kkcore.ca;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private String secret = "YOUR_SIGN_SECRET";

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Assumes the request carries a form body; the cast fails for any other body type.
        FormBody originBody = (FormBody) request.body();

        // The map keeps the last value for a repeated name, while the copied builder keeps every
        // pair, so only one value per name is signed.
        Map<String, String> paramsMap = new HashMap<>(originBody.size());
        FormBody.Builder originBuilder = new FormBody.Builder();
        for (int i = 0, count = originBody.size(); i < count; i++) {
            String paramKey = originBody.name(i);
            String paramValue = originBody.value(i);
            paramsMap.put(paramKey, paramValue);
            originBuilder.add(paramKey, paramValue);
        }

        List<String> keyList = new ArrayList<>(paramsMap.keySet());
        Collections.sort(keyList);

        StringBuilder keyValueBuilder = new StringBuilder();
        for (String keyName : keyList) {
            keyValueBuilder.append(keyName);
            keyValueBuilder.append("=");
            keyValueBuilder.append(paramsMap.get(keyName));
            keyValueBuilder.append("&");
        }

        // Drops the trailing &; with fields b=2 and a=1 and secret S, the signed source is
        // a=1&b=2S, and with no fields it is the secret alone.
        String keyValueString = keyValueBuilder.toString();
        if (keyValueString.length() > 0) {
            keyValueString = keyValueString.substring(0, keyValueString.length() - 1);
        }

        String source = keyValueString + secret;

        String signResult = EncryptUtils.encryptMD5ToString(source).toLowerCase();

        originBuilder.add("sign", signResult);

        // The request is rebuilt as a POST carrying the original fields plus sign.
        request = request.newBuilder().post(originBuilder.build()).build();

        return chain.proceed(request);
    }
}
