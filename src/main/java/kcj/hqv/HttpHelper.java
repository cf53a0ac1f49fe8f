package kcj.hqv;

import android.content.Context;
import android.text.TextUtils;

import com.hbsdk.common.bean.HttpResult;
import com.hbsdk.common.bean.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers around HttpClient's get and post that attach a fixed set of request headers
 * before delegating.
 */
public class HttpHelper {
    /**
     * Uses a 10000 ms timeout and a 20000 ms read timeout.
     */
    public static HttpResult get(Context context, String url) {
        return get(context, url, 10000, 20000);
    }

    public static HttpResult get(Context context, String url, int timeoutMs, final int readTimeoutMs) {
        final List<a> list = new ArrayList<>();
        list.add(new a("Accept", "text/vnd.wap.wml, */*"));
        list.add(new a("Accept-Charset", "gbk, utf-8, iso-8859-1"));
        return HttpClient.get(context, url, list, timeoutMs, readTimeoutMs);
    }

    public static HttpResult post(Context context, String url, String body) {
        return post(context, url, body, 10000, 20000);
    }

    /**
     * Content-Type and charset entries are added only when the body is not empty, while the "ec"
     * entry is always sent.
     */
    public static HttpResult post(Context context, String url, String body, int timeoutMs, final int readTimeoutMs) {
        final List<a> list = new ArrayList<>();
        list.add(new a("Accept", "text/vnd.wap.wml, */*"));
        list.add(new a("Accept-Charset", "gbk, utf-8, iso-8859-1"));
        list.add(new a("ec", "n"));
        if (!TextUtils.isEmpty(body)) {
            list.add(new a("Content-Type", "application/json;charset=utf-8"));
            list.add(new a("charset", "utf-8"));
        }
        return HttpClient.post(context, url, body, list, timeoutMs, readTimeoutMs);
    }
}
