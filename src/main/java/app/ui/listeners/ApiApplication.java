/*
 * Sends JSON to a PHP endpoint by HTTP POST and returns the server's userMessage field.
 * sendApiRequest encodes the body in the charset of the JSON media type and builds the address
 * from AppConfig.apiBaseUrl, the api name and ".php". It then runs the call synchronously on the
 * shared OkHttpClient. The response body is decoded with its declared charset or UTF-8 and closed,
 * then parsed as a JSON object that must hold both "status" and "userMessage".
 */
package app.ui.listeners;

import android.app.Application;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.HexUtil;

public class ApiApplication extends Application {
    /**
     * One client serves every request made through this Application, so OkHttp's connection pool
     * is shared across calls.
     */
    public OkHttpClient client = new OkHttpClient();
    public final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    public ApiApplication() {
        new com.google.gson.Gson();
    }

    /**
     * Blocks the calling thread until the whole response is read, and Android refuses network
     * calls on the main thread. It throws IOException when the call fails and JSONException when
     * the reply is not a JSON object with both fields.
     */
    public String sendApiRequest(String api, String json) throws IOException, JSONException {
        MediaType contentType = this.jsonType;
        Charset charset = Util.UTF_8;
        //创建请求消息
        if (contentType != null) {
            // jsonType already names utf-8, so charset() returns UTF-8 here and the fallback below
            // runs only for a type without a charset parameter.
            charset = contentType.charset();
            if (charset == null) {
                //设置默认的编码UTF-8
                charset = Util.UTF_8;
                // Adding the parameter keeps the Content-Type header in step with the UTF-8 bytes
                // that are sent.
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = json.getBytes(charset);
        int lengthBytes = bytes.length;
        //创建请求体
        RequestBody requestBody = RequestBody.create(contentType, bytes, 0, lengthBytes);
        //创建请求builder
        Request.Builder builder = new Request.Builder();
        String url = AppConfig.apiBaseUrl + api + ".php";
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        //创建HttpUrl：请求地址和请求参数
        StringBuilder sb;
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            sb = HexUtil.builderFrom("http:");
            url = sb.append(url.substring(3)).toString();
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            sb = HexUtil.builderFrom("https:");
            url = sb.append(url.substring(4)).toString();
        }
        // parse returns null for a malformed address or any other scheme, which turns into the
        // IllegalArgumentException below.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException(HexUtil.concat("unexpected url: ", url));
        }
        //设置method和requestbody
        builder.url(httpUrl);
        builder.method("POST", requestBody);
        //创建请求
        Request request = builder.build();
        //同步执行请求，获取返回结果
        ResponseBody responseBody = client.newCall(request).execute().body();
        // The response was fetched by the blocking execute() call above; closing its source in the
        // finally block releases the connection even when decoding throws.
        BufferedSource bodySource = responseBody.source();
        String result;
        try {
            //检测编码类型，默认是UTF-8
            MediaType responseType = responseBody.contentType();
            Charset responseCharset;
            if (responseType != null) {
                // The UTF-8 default applies when the response Content-Type has no charset
                // parameter.
                responseCharset = responseType.charset(Util.UTF_8);
            } else {
                responseCharset = Util.UTF_8;
            }
            // A byte-order mark at the start of the body takes precedence over the declared
            // charset.
            result = bodySource.readString(Util.bomAwareCharset(bodySource, responseCharset));
        } finally {
            Util.closeQuietly(bodySource);
        }
        JSONObject object = new JSONObject(result);
        // getString throws JSONException when "status" is absent, so such a reply fails before
        // userMessage is read.
        object.getString("status");
        String userMessage = object.getString("userMessage");
        // 依回傳代碼組出錯誤訊息
        String message;
        switch (userMessage) {
            case "0":
                message = "API: " + api + " \u6709\u6b04\u4f4d\u70ba\u7a7a\u503c";
                break;
            case "1":
                message = "API: " + api + " \u76ee\u524d\u7121\u8cc7\u6599";
                break;
            case "2":
                message = "API: " + api + " \u7121\u6b64\u5e33\u865f";
                break;
            default:
                break;
        }
        // The raw userMessage string is returned, so the caller sees "0", "1", "2" or any other
        // code the server sends.
        return userMessage;
    }
}
