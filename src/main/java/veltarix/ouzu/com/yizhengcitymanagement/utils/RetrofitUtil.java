/*
 * Provides the Retrofit instance for the host from AppContents.getHostBase(), plus helpers that
 * build multipart form parts.
 */
package veltarix.ouzu.com.yizhengcitymanagement.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import veltarix.ouzu.com.yizhengcitymanagement.AppContents;

/**
 * 公司服务器（AppContents.getHostBase()）的 Retrofit
 */
public class RetrofitUtil {

    private static Retrofit retrofit;
    private static String retrofitHost;

    public static Retrofit getInstance() {
        String host = AppContents.getHostBase();
        // Rebuilt whenever the stored host differs from the one the cached instance was built
        // with, so a changed host takes effect on the next call.
        if (retrofit == null || !host.equals(retrofitHost)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }

    public static void setRetrofitUtilNull() {
        // Forces a rebuild on the next getInstance call, even if the host is unchanged.
        retrofit = null;
    }

    public static void addParam(Map<String, RequestBody> params, String key, String value) {
        // Wraps a plain string as a text/plain part for a @PartMap-style parameter map.
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
    }

    public static List<MultipartBody.Part> files2Parts(String key, String[] paths, MediaType mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Each path becomes its own part under the same form key, named after the file's name.
            // The file is read when the request body is written, not here.
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(mediaType, file)));
        }
        return parts;
    }
}
