/*
 * Builds one Retrofit with a Gson converter for the configuration server. It is created lazily on
 * the first getInstance call.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import com.telladex.yizhengcitymanagement.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;

/**
 * 配置服务器的 Retrofit：地址取设置 config_server_url（系统属性 config.server.url 优先）
 */
public class RetrofitTwoUtil {

    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            // The system property wins when set; otherwise the config_server_url string resource
            // is used. Both are read only once, when the instance is built.
            String url = System.getProperty("config.server.url",
                    MyApplication.getAppInstance().getString(R.string.config_server_url));
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
