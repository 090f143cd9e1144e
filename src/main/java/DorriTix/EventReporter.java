/*
 * Queues analytics events and sends them in batches as one JSON POST, doing all sending on a
 * private HandlerThread. init must run before addEvent, because sendMessage uses the Handler that
 * init creates. Each addEvent appends to pendingEvents and requests a flush; the flush takes the
 * whole queue, numbers new events from a persisted last id (fetching a starting id from the server
 * when none is stored), and posts them. Failed batches go back to the front of the queue, and
 * close stops the thread.
 */
package DorriTix;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLogger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报，触发条件
 * 每当有新的事件到来，启动事件上报
 */

class EventReporter
{
    /**
     * Tag shared by every DebugLogger and Log call in this class.
     */
    private static String TAG = codec.StringDecoder.decode(new byte[]{}, "");
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Guarded by synchronizing on the list itself, because addEvent writes it on caller threads
     * while flushEvents and sendEvents read and refill it on the handler thread.
     */
    private final List<EventModel> pendingEvents = new LinkedList<>();
    /**
     * Captured once at construction; used for the network check and for the SdkUtils key storage.
     */
    private Context mContext = ContextHolder.getContext();

    public void init()
    {
        // The thread must be started before getLooper so that its Looper exists; one thread means
        // flushes run one after another and never overlap.
        handlerThread = new HandlerThread(codec.StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    // What 1 is the only message handled, and it triggers a flush.
                    case 1:
                        flushEvents();
                        break;
                }
            }
        };
    }

    void close()
    {
        if (handler != null)
        {
            // Drops queued flush requests; events already in pendingEvents stay there, and quit
            // also discards messages still pending on the looper.
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null)
        {
            handlerThread.quit();
        }
    }

    /**
     * 将事件添加到待上报队列中
     *
     * @param event 事件
     */
    void addEvent(String event, callback.EventCallback cb)
    {
        EventModel eventModel = new EventModel(event, cb);
        synchronized (pendingEvents)
        {
            pendingEvents.add(eventModel);
        }
        // 立即上报
        DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
        sendMessage(1);
    }

    void sendMessage(final int msg)
    {
        // Removing a queued message first collapses a burst of addEvent calls into one pending
        // flush, which is enough because a flush takes every queued event at once.
        handler.removeMessages(msg);
        handler.sendEmptyMessage(msg);
    }

    /**
     * 将待上报队列中的事件批量上报到服务器
     */
    private void flushEvents()
    {
        boolean isNetWorkAvailable = NetworkUtils.isNetworkAvailable(mContext);
        boolean isAppKey = !TextUtils.isEmpty(AppConfig.getAppKey());
        // Offline or without an app key, the events stay queued until the next flush request.
        if (!isNetWorkAvailable || !isAppKey)
        {
            DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        List<EventModel> eventModels = null;
        synchronized (pendingEvents)
        {
            if (pendingEvents.size() == 0)
            {
                return;
            }
            // The queue is copied and cleared under the lock so the network calls run without
            // holding it and new events can be added meanwhile.
            eventModels = new LinkedList<EventModel>(pendingEvents);
            pendingEvents.clear();
        }
        sendEvents(eventModels);
    }

    /**
     * 发送事件数据到服务器
     */
    private void sendEvents(List<EventModel> dataList)
    {
        // 尚未分配id的事件
        List<EventModel> unnumberedEvents = new LinkedList<EventModel>();
        // Events with id 0 are recorded before buildPayload numbers them, so a status of -1 can
        // reset exactly those.
        for (EventModel event : dataList)
        {
            if (event.getId() == 0L)
            {
                unnumberedEvents.add(event);
            }
        }

        JSONObject payload = buildPayload(dataList);
        if (payload == null)
        {
            DebugLogger.e(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
            // 放回到原始队列中
            synchronized (pendingEvents)
            {
                // Inserting at index 0 keeps the failed batch ahead of events added during the
                // attempt.
                pendingEvents.addAll(0, dataList);
            }
            return;
        }
        String body = payload.toString();
        DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, "") + body);
        String path = codec.StringDecoder.decode(new byte[]{}, "");
        String url = buildUrl(path);
        // A null result is treated as a failed request; ids set by buildPayload stay on the models
        // and lastId is already saved, so a resend reuses the same ids.
        String result = SdkUtils.postHttp(url, body);
        // 请求失败，将数据添加到原来的队列中
        if (result == null)
        {
            DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, "") + body);
            synchronized (pendingEvents)
            {
                // 放回到原始队列中
                pendingEvents.addAll(0, dataList);
            }
            return;
        }

        try
        {
            JSONObject json = new JSONObject(result);
            int status = json.getInt(codec.StringDecoder.decode(new byte[]{}, ""));
            DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, "") + result);
            // Any nonzero status is logged, but only -1 leads to requeueing; any other status ends
            // the batch without putting events back.
            if (status != 0)
            {
                Log.e(TAG, codec.StringDecoder.decode(new byte[]{}, "") + result);
            }
            // The stored lastId is set to 0 so the next buildPayload fetches a fresh starting id,
            // and only the events numbered in this attempt are reset and requeued; in a batch with
            // ids 0, 0 and 7, the two new events return to the queue and the one with id 7 does
            // not.
            if (status == -1)
            {
                // 重置lastId，并将新分配id的事件放回队列重新分配
                long lastId = 0L;
                saveLastId(lastId);

                for (EventModel event : unnumberedEvents)
                {
                    event.setId(lastId);
                }
                // 放回到原始队列中
                synchronized (pendingEvents)
                {
                    pendingEvents.addAll(0, unnumberedEvents);
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 将待上报的事件数据拼装为json
     */
    private JSONObject buildPayload(List<EventModel> dataList)
    {
        String key = AppConfig.getAppKey();
        int uploadTime = SdkUtils.getCurrentTime();
        JSONArray eventArray = new JSONArray();
        JSONObject payload = new JSONObject();
        try
        {
            long lastId = getLastId();
            // A stored value of 0 means no id is known, so an init request carrying the app key
            // must succeed with status 0 and supply the starting id; otherwise null makes
            // sendEvents requeue the batch.
            if (lastId == 0)
            {
                JSONObject init = new JSONObject();
                init.put(codec.StringDecoder.decode(new byte[]{}, ""), key);
                DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
                String result = SdkUtils.postHttp(buildUrl(codec.StringDecoder.decode(new byte[]{}, "")), init.toString());
                if (result == null)
                {
                    DebugLogger.e(TAG, codec.StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }
                JSONObject resultJson = new JSONObject(result);
                int status = resultJson.optInt(codec.StringDecoder.decode(new byte[]{}, ""));
                if (status != 0)
                {
                    DebugLogger.e(TAG, codec.StringDecoder.decode(new byte[]{}, "") + status);
                    return null;
                }
                lastId = resultJson.optLong(codec.StringDecoder.decode(new byte[]{}, ""));
            }
            // 1. lastId
            payload.put(codec.StringDecoder.decode(new byte[]{}, ""), lastId + 1);
            // The first id field is lastId + 1; with lastId 5 and three new events, it is 6, the
            // events get 6, 7 and 8, and 8 is saved.
            DebugLogger.v(TAG, codec.StringDecoder.decode(new byte[]{}, "") + (lastId + 1) + codec.StringDecoder.decode(new byte[]{}, "") + dataList.size());
            // 2. events
            for (EventModel model : dataList)
            {
                // Events numbered in an earlier failed attempt keep their id and do not advance
                // the counter.
                if (model.getId() == 0L)
                {
                    lastId++;
                    model.setId(lastId);
                }
                JSONObject item = new JSONObject();
                item.put(codec.StringDecoder.decode(new byte[]{}, ""), model.getId());
                item.put(codec.StringDecoder.decode(new byte[]{}, ""), model.getEvent());
                item.put(codec.StringDecoder.decode(new byte[]{}, ""), model.getTime());
                item.put(codec.StringDecoder.decode(new byte[]{}, ""), model.getExtra().toJSONObject());
                eventArray.put(item);
            }
            // Saved before the batch is posted, so a failed post does not cause the same ids to be
            // handed out to new events.
            saveLastId(lastId);
            // 3. uploadTime、appkey、events
            payload.put(codec.StringDecoder.decode(new byte[]{}, ""), uploadTime);
            payload.put(codec.StringDecoder.decode(new byte[]{}, ""), key);
            payload.put(codec.StringDecoder.decode(new byte[]{}, ""), eventArray);
        } catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }
        return payload;
    }

    private long getLastId()
    {
        // 0L is passed as the fallback, and 0 is the value buildPayload treats as having no id.
        return SdkUtils.getByKey(mContext, codec.StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveLastId(long lastId)
    {
        SdkUtils.putAndCommitKey(mContext, codec.StringDecoder.decode(new byte[]{}, ""), lastId);
    }

    private String buildUrl(String path)
    {
        // The URL is the stored domain string followed directly by path, with an empty fallback
        // for the domain.
        String domain = SdkUtils.getByKey(mContext, codec.StringDecoder.decode(new byte[]{}, ""), "");
        return domain + path;
    }

}
