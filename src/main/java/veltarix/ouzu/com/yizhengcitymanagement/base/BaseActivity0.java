/*
 * Base of the activity classes. It caches the Application and the current user in onCreate, so
 * subclasses must call super.onCreate before using them. It also offers toasts, window dimming and
 * MD5 signing of request parameters. userBean is read once, so it does not follow later
 * setUserInfo calls.
 */
package veltarix.ouzu.com.yizhengcitymanagement.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.telladex.yizhengcitymanagement.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;

/**
 * 所有页面的基类：应用、当前用户、提示、配置服务器的签名
 */
public class BaseActivity0 extends AppCompatActivity {

    protected MyApplication mApp;
    /**
     * 当前登录用户，登录前为 null
     */
    protected SignInBean.DataBean userBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = MyApplication.getAppInstance();
        // A snapshot taken when the activity is created.
        userBean = mApp.getUserInfo();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 配置服务器请求的签名：参数按键排序拼成 k=v&k=v，再加 &key=密钥，取 MD5（小写十六进制）
     */
    public String getSign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order and leaves the caller's map as it
        // was. Example: {b=2, a=1} gives "a=1&b=2&key=" followed by the key. Values are written as
        // they are, with no encoding.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // The secret comes from the sign_key string resource.
        sb.append("key=").append(getString(R.string.sign_key));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros to 32 hex
            // digits, the 16 bytes of the digest.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // The Java platform requires MD5 and UTF-8 to be present, so the checked exceptions
            // are wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置窗口的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the alpha of the whole window, from 0 (clear) to 1 (opaque).
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
