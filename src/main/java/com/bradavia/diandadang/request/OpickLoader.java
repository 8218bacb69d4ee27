/*
 * Sends form-encoded POST requests and turns each JSON reply into a BaseBean for a
 * DefaultObserver. onPost wraps the blocking post in an Observable: the network call runs on the
 * io scheduler, results are delivered on the main thread, and the stream is tied to the activity's
 * lifecycle. post raises HttpError for any status other than 200, and DefaultObserver turns that
 * back into a numeric code.
 */
package com.bradavia.diandadang.request;

import com.bradavia.diandadang.base.BaseBean;
import com.bradavia.diandadang.utils.system.Tools;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求
 */
public class OpickLoader {

    /**
     * 后台线程以表单 POST map，返回的 JSON 读成 BaseBean，在主线程交给 observer；页面关闭后不再回调
     */
    public static void onPost(RxAppCompatActivity activity, final String url, final Map<String, String> map,
                              DefaultObserver<BaseBean> observer) {
        // fromCallable runs post only once subscribe is called, and anything post throws becomes
        // onError. subscribeOn keeps the network call off the main thread, and observeOn brings
        // the callbacks back to it because they touch views. When the lifecycle binding ends the
        // stream it sends a completion, which DefaultObserver ignores, so none of the three
        // callbacks run.
        Observable.fromCallable(new Callable<BaseBean>() {
            @Override
            public BaseBean call() throws Exception {
                return post(url, map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseBean>bindToLifecycle())
                .subscribe(observer);
    }

    private static BaseBean post(String path, Map<String, String> map) throws IOException {
        // Joins key=value pairs with '&', URL-encoding each side as UTF-8 in the map's iteration
        // order; {accNo=10001, clsNo=12} gives accNo=10001&clsNo=12, a space becomes +, and a null
        // value is sent as the text null.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        try {
            // For HttpURLConnection, setting doOutput makes it send a body, which turns the
            // request into a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the body stream before asking for the status finishes writing the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Any status other than 200, other 2xx codes included, is raised as HttpError, and the
            // body is then not parsed.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpError(code, connection.getResponseMessage());
            }
            // Reads the reply as UTF-8 straight into Gson; data stays a generic JSON value for
            // callers to convert.
            try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return Tools.getGson().fromJson(in, BaseBean.class);
            }
        } finally {
            // Runs on success and after every throw, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * 服务器返回了非 200 的状态
     */
    static class HttpError extends IOException {
        /**
         * The HTTP status that DefaultObserver.onError passes to onException in place of -1.
         */
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
