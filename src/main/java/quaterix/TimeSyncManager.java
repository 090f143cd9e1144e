/*
 * Keeps an estimate of server time by storing how far the device clock is ahead of the last time
 * the server reported. `init` registers for incoming messages, seeds the offset from the local
 * clock, and starts a runnable on the main looper. That runnable sends a `TimeSyncRequest` and
 * reposts itself. Matching replies go through `onEvent`, `handleMessage` and `parseResponse` into
 * `setServerTime`, which resets the offset that `currentServerTimeMillis` subtracts.
 */
package quaterix;

import request_jewelhunter.TimeSyncRequest;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.JsonMapper;

/**
 *  时间相关
 */
public class TimeSyncManager implements event_jewelhunter.EventListener {
    private static TimeSyncManager instance;

    /**
     * Local minus server milliseconds; positive means the device clock runs ahead.
     */
    private long offsetMillis = 0; // 用于记录与服务器同步的时间差
    private long serverTimeMillis; // 服务器时间戳（毫秒）
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            network_jewelhunter.NetworkClient
                    .getInstance()
                    .send(new TimeSyncRequest());
            // Reposting itself keeps requests going on the main looper at a fixed interval.
            mHandler.postDelayed(this,INTERVAL_MS);
        }
    };

    public void init() {
        event_jewelhunter.EventDispatcher.getInstance().register(this, event_jewelhunter.EventType.MESSAGE_RECEIVED);
        // Seconds are truncated, so the initial offset is the sub-second remainder, 0 to 999 ms.
        setServerTime((int) (System.currentTimeMillis() / 1000));
        mHandler.postDelayed(mRunnable,INTERVAL_MS);
    }


    /**
     * 60 * 100 is 6000 ms, so a request goes out every six seconds.
     */
    public static final long INTERVAL_MS = 60 * 100;

    public static TimeSyncManager getInstance() {
        if (instance == null) {
            // Created on first call and reused afterwards.
            instance = new TimeSyncManager();
        }
        return instance;
    }


    /**
     * 获取当前设备的本地时间（毫秒）
     */
    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 设置服务器时间，单位为秒
     */
    public void setServerTime(int serverTimeInSeconds) {
        // 将服务器返回的时间戳转换为毫秒并存储
        this.serverTimeMillis = serverTimeInSeconds * 1000L;

        // 记录本地时间和同步时间之间的偏移量
        this.offsetMillis = currentTimeMillis() - serverTimeMillis;
    }

    /**
     * 获取按偏移量校正后的当前服务器时间（毫秒）
     */
    public long currentServerTimeMillis() {
        // Example: server 1000 s gives 1000000 ms; local 1000500 gives offset 500; local 1002500
        // later yields 1002000.
        return currentTimeMillis() - offsetMillis;
    }

    @Override
    public void onEvent(event_jewelhunter.EventType type, Object data) {
        switch (type){
            case MESSAGE_RECEIVED:
                handleMessage((message_jewelhunter.ServerMessage) data);
                break;
        }
    }

    private void handleMessage(message_jewelhunter.ServerMessage data) {
        String type = data.type;
        // Only messages whose type equals the value returned by `StringCipher.decrypt` are parsed;
        // others are ignored.
        if (type.equals(alrarix.StringCipher.decrypt(new byte[]{}, ""))) {
            parseResponse(data.body);
        }
    }

    /**
     * 解析处理接口返回的数据
     * @param data - 服务器返回的 JSON 数据
     */
    private void parseResponse(String data) {
        // 记录日志
        Log.v(
                alrarix.StringCipher.decrypt(new byte[]{}, ""),
                alrarix.StringCipher.decrypt(new byte[]{}, "")
        );
        response_jewelhunter.TimeResponse responseObj =
                JsonMapper.gson().fromJson(data, response_jewelhunter.TimeResponse.class);
        // 错误信息不为空则表示请求失败
        if(!TextUtils.isEmpty(responseObj.error)){
            // On error the previous offset is kept unchanged.
            return;
        }

        // The time is in seconds; `setServerTime` widens it with 1000L so the product cannot
        // overflow an int.
        setServerTime(responseObj.data.time);
    }
}
