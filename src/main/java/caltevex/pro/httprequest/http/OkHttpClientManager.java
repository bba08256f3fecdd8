/*
 * Posts forms, or a single file, through one shared OkHttp client and returns every outcome on the
 * main thread. Both postAsyn overloads build a Request and hand it to deliver, which enqueues it.
 * On a reply the body is read as text and kept as is when the callback's type is String; otherwise
 * fastjson parses it into that type, and the result is posted to onResponse. Transport failures
 * and read or parse exceptions go through sendError to onError instead. ResultCallback learns its
 * type from the generic superclass of the anonymous subclass a caller creates.
 */
package caltevex.pro.httprequest.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Posts forms and files with one shared OkHttp client and hands every result to the main thread:
 * the answer's body (whatever its HTTP status, since the server explains refusals in it) as text
 * or parsed with fastjson into the callback's type, or onError for a failed call or a body that
 * does not parse.
 */
public class OkHttpClientManager {

    /**
     * Created lazily by the synchronized getInstance, so one client and its connection pool serve
     * every call.
     */
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks run on the UI thread and may touch views.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /**
     * Posts the params as a form.
     */
    public static void postAsyn(String url, ResultCallback callback, Param... params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // Each param is added in the order given, and duplicate keys are all sent; with no params
        // an empty form is posted.
        for (Param param : params) {
            form.add(param.key, param.value);
        }
        getInstance().deliver(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /**
     * Uploads one file as the multipart part fileKey.
     */
    public static void postAsyn(String url, ResultCallback callback, File file, String fileKey) throws IOException {
        // Checked up front, so a missing path fails at once in the caller's thread instead of
        // inside the queued call.
        if (!file.isFile()) {
            throw new IOException("no such file: " + file);
        }
        // The part is typed application/octet-stream whatever the file holds, and it carries the
        // file's own name.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        getInstance().deliver(new Request.Builder().url(url).post(body).build(), callback);
    }

    private void deliver(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // A network failure, timeout or cancellation lands here off the main thread and is
                // forwarded to onError.
                sendError(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Read whatever the HTTP status is, so a refusal body is parsed as well;
                    // string() also consumes the body.
                    String body = response.body().string();
                    // Example: a ResultCallback<String> receives the raw text, while a
                    // ResultCallback<Foo> receives fastjson's parse into Foo, and malformed JSON
                    // throws into the catch below.
                    final Object result = callback.mType == String.class ? body : JSON.parseObject(body, callback.mType);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    // Catches an IOException from reading the body and any parse exception, so
                    // each reply still ends in one callback.
                    sendError(request, e, callback);
                }
            }
        });
    }

    private void sendError(final Request request, final Exception e, final ResultCallback callback) {
        // Posting keeps onError on the main thread, like onResponse.
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * The type argument is read from the anonymous subclass: new ResultCallback<Foo>() { ... }.
     */
    public static abstract class ResultCallback<T> {
        /**
         * Read once in the constructor; deliver compares it with String.class and passes it to
         * fastjson.
         */
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            // A raw subclass such as new ResultCallback() {...} has a plain Class as its
            // superclass and no argument to read, so construction fails here.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            // For new ResultCallback<List<Foo>>() {...} this is the parameterized List<Foo>, so
            // fastjson also learns the element type.
            mType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    public static class Param {
        /**
         * Passed to FormEncodingBuilder.add, which URL-encodes both key and value.
         */
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
