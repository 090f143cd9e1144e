/*
 * Wraps the http_jewelhunter client for one-off GET and POST calls, making a new HttpClient on
 * every call and keeping no state between calls. The blocking get and post return the body text,
 * or null on any failure. On failure they print the stack trace and send the URL and error message
 * to MobclickAgent with the context from ContextHolder. getAsync and postAsync only enqueue the
 * request, leaving both result and errors to the caller's HttpCallback.
 */
package network_jewelhunter;

import core_jewelhunter.ContextHolder;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import http_jewelhunter.ContentType;
import http_jewelhunter.HttpBody;
import http_jewelhunter.HttpCallback;
import http_jewelhunter.HttpClient;
import http_jewelhunter.HttpForm;
import http_jewelhunter.HttpRequest;
import http_jewelhunter.HttpResponse;

/**
 * Http请求帮助类
 *
 */
public class HttpHelper {


    /**
     * 发送Get请求,并返回内容
     *
     * @param url, 请求的地址
     * @return 请求返回结果
     */
    public static String get(String url) {
        String result = null;
        HttpClient client = new HttpClient();
        HttpRequest request = new HttpRequest.Builder().url(url).build();
        // try-with-resources closes the response even when reading the body throws; any exception
        // lands in the catch, so result stays null.
        try (HttpResponse response = client.newCall(request).execute()) {
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(ContextHolder.getContext(),dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+url+dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+e.getMessage());
        }
        return result;
    }

    /**
     * 异步执行get请求
     *
     * @param url,      请求url
     * @param callback, 回调
     */
    public static void getAsync(String url, HttpCallback callback) {
        HttpClient client = new HttpClient();
        HttpRequest request = new HttpRequest.Builder().url(url).build();
        // Nothing is caught here, so an exception from enqueue reaches the caller.
        client.newCall(request).enqueue(callback);
    }

    /**
     * 发送Post请求,并返回内容
     *
     * @param url, 请求的地址
     * @return 请求返回结果
     */
    public static String post(String url, String body) {
        String result = null;
        HttpClient client = new HttpClient();
        // The body text is sent with a content type parsed from the StringDecoder.decode result.
        HttpBody requestBody = HttpBody.create(
                ContentType.parse(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")),
                body
        );
        HttpRequest request = new HttpRequest.Builder().url(url).post(requestBody).build();
        try (HttpResponse response = client.newCall(request).execute()) {
            // A response that isSuccessful rejects is reported here, and the IOException thrown
            // next is caught below and reported again with its message, so such a POST gives two
            // reports and returns null.
            if (!response.isSuccessful()) {
                MobclickAgent.reportError(ContextHolder.getContext(),dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+url);
                throw new IOException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + response);
            }
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(ContextHolder.getContext(),dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+url+dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+e.getMessage());
        }
        return result;
    }

    /**
     * 异步执行post请求
     *
     * @param url,      请求url
     * @param callback, 回调
     */
    public static void postAsync(String url, HttpCallback callback) {
        dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        HttpClient client = new HttpClient();
        ContentType.parse(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

        // The request posts a form built with no fields added, so url is the only input taken from
        // the caller.
        HttpRequest request = new HttpRequest.Builder().url(url).post(new HttpForm.Builder().build()).build();

        // Only exceptions thrown while enqueuing are caught and printed; the outcome of the
        // request itself goes to callback.
        try {
          client.newCall(request).enqueue(callback);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

}
