/*
 * Queues analytics events in memory and uploads them in batches from a dedicated HandlerThread.
 * Callers add events through enqueue, which asks for a send after ten events, or at once for a
 * priority event; a task re-posted every 60 seconds on the app-wide handler also asks for sends.
 * No batch goes out until initialize has fetched a starting sequence number. Each batch then
 * numbers its unsent events above lastSequence and posts them as JSON; if the post fails, the
 * events go back to the head of the queue. The server reply can raise lastSequence and mark single
 * events for resending.
 */
package alneto;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import codec_jewelhunter.StringDecoder;

import com.appsflyer.DebugLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends queued events to the server in batches
 *
 * Also schedules periodic sending of the queued data
 *
 */

public class EventReporter implements Reporter {

    private static String TAG = "";

    static {
        // Set once at class load and used as the tag for every log call below.
        TAG = StringDecoder.decode(new byte[] {}, "");
    }

    // Events waiting to be sent
    private final List<PendingEvent> pendingEvents = new LinkedList<PendingEvent>();

    // When this flag is off events are NOT sent but kept for later sending
    private boolean enabled = true;

    private final Map<String, List<PendingEvent>> eventsByKey = new HashMap<String, List<PendingEvent>>();

    // Events queued since the last send request; a send is requested
    // after 10 events or right away for a priority event
    private int pendingCount = 0;

    // This lock prevents sending requests in parallel
    private final Object sendLock = new Object();

    // Used to prevent from immidiate sending events before
    // sequence numer come from server
    private boolean initialized = false;

    /**
     * Bound to handlerThread's looper, so every sendPending run happens on that one worker thread,
     * one at a time.
     */
    private Handler handler;
    /**
     * Runs on the shared handler from AppGlobals, not on the worker. Each run asks for a send and
     * posts itself again, so it repeats every 60 seconds until cancelPeriodic removes it.
     */
    private final Runnable periodicTask = new Runnable() {
        public void run() {
            scheduleSend();
            schedulePeriodic();
        }
    };
    private Context mContext;
    private boolean debugMode = false;
    private HandlerThread handlerThread;

    long pendingSince = 0;
    int retryCount = 0;

    /**
     * Batch id, starting at construction time in milliseconds. sendBatch adds one per batch and
     * lifts it to the clock if the clock is ahead. Example: id 1000 at now 1500 becomes 1001, then
     * 1500; the next batch at 1500 gives 1501, so ids keep rising.
     */
    private long id = System.currentTimeMillis();

    // latest sequence number; it only ever grows
    private long lastSequence = 0;

    public EventReporter() {
        mContext = AppGlobals.getContext();
        debugMode = AppInfo.isDebug(mContext);
        // The worker must exist before any scheduleSend, because sendMessage posts straight to
        // handler and the periodic task calls scheduleSend.
        startThread();

        // Schedule sending data every 60 sec
        schedulePeriodic();
        // Request the sequence number only once both ids are known
        long portalId = AppConfig.getPortalId();
        String appId = AppConfig.getAppId();
        // With a negative portal id or an empty app id, initialization is left to sendPending,
        // which tries again on the worker thread once both ids are set.
        if (portalId < 0 || TextUtils.isEmpty(appId)) {
            return;
        }
        initialize();
    }

    @Override
    public void enqueue(final String name, final events_jewelhunter.EventData event,
            final boolean priority) {
        pendingCount++;

        // The worker thread also drains and refills this list, so every access locks on the list
        // itself.
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(name, event));
        }
        DebugLogger.v(
                TAG,
                StringDecoder.decode(new byte[] {}, "") + name);

        // Example: with nine events since the last request, the tenth resets the counter and asks
        // for a send. A priority event does the same at any count.
        if (pendingCount >= 10 || priority) {
            pendingCount = 0;
            scheduleSend();
        }
    }

    /**
     * Send message to handler, replacing a queued one with the same code
     *
     * @param message message code
     */
    public void sendMessage(int message) {
        // Removing first leaves at most one unhandled message per code, so a burst of send
        // requests collapses into one sendPending run.
        handler.removeMessages(message);
        handler.sendEmptyMessage(message);
    }

    /**
     * Asks the worker thread to send pending events right away
     *
     */
    public void scheduleSend() {
        sendMessage(1);
    }

    /**
     * Adds sending data to the scheduler for periodic sending
     *
     */
    private void schedulePeriodic() {
        // Removing the earlier post before posting again keeps a single pending periodic run, so
        // repeated calls from restartPeriodic or from each periodic run do not stack timers.
        // Handler errors are swallowed, so scheduling never throws.
        try {
            AppGlobals.getHandler().removeCallbacks(periodicTask);
        } catch (Exception e) {
        }
        // Schedule sending data every 60 sec
        try {
            AppGlobals.getHandler().postDelayed(periodicTask, 60000);
        } catch (Exception e) {
        }

    }

    /**
     * Disable periodic sending
     *
     */
    private void cancelPeriodic() {
        try {
            AppGlobals.getHandler().removeCallbacks(periodicTask);
        } catch (Exception e) {
        }
    }

    private void startThread() {

        handlerThread = new HandlerThread(
                StringDecoder.decode(new byte[] {}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 1 is the only message that does work; any other code is ignored.
                switch (msg.what) {
                    case 1:
                        sendPending();
                        break;
                    default:
                        break;
                }
            }

        };
    }

    /***
     * Send the pending events to server
     */
    private void sendPending() {
        // Send only when connected and both ids are known
        if (!NetworkUtils.isConnected(mContext)
                || TextUtils.isEmpty(AppConfig.getAppId())
                || AppConfig.getPortalId() <= 0) {
            DebugLogger.v(
                    TAG,
                    StringDecoder.decode(new byte[] {}, ""));
            return;
        }

        // Until a starting sequence arrives, a send request only tries initialize. On success,
        // initialize queues another send itself, so the events go out on the next run.
        if (!initialized) { // Как только пришел номер сессии можено отправлять
                                // события
            initialize();
            return;
        }

        // Held for the whole batch, including the network call, so a second batch cannot read
        // lastSequence before this one has raised it.
        synchronized (sendLock) {
            // While disabled, events stay queued; setEnabled(true) asks for a send.
            if (!enabled) {
                Log.v(TAG,
                        StringDecoder.decode(new byte[] {}, ""));
                return;
            }

            /* Send the events */
            List<PendingEvent> processingEvents;
            synchronized (pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }

                processingEvents = new LinkedList<PendingEvent>();

                // Moves every queued event into a private list and empties the queue under one
                // lock, so events added during the upload wait for the next batch.
                Iterator<PendingEvent> it = pendingEvents.iterator();
                while (it.hasNext()) {
                    PendingEvent event = it.next();
                    processingEvents.add(event);
                    it.remove();
                }
            }
            if (!processingEvents.isEmpty()) {
                // The copy is kept for a failed send. Those events go back to the head of the
                // queue in their old order, ahead of anything added meanwhile, with sequence and
                // count cleared. Example: lastSequence 5, a batch numbered 6, 7 and 8 fails, and
                // the next attempt numbers them 9, 10 and 11, since lastSequence already reached
                // 8.
                List<PendingEvent> origEvents = new LinkedList(processingEvents);
                boolean sendSucessful = sendBatch(processingEvents);
                if (!sendSucessful) {
                    for (PendingEvent event : origEvents) {
                        event.setSequence(0);
                        event.setSendCount(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, origEvents);
                    }
                    processingEvents.clear();
                }

            }

        }

    }


    /**
     * Builds one JSON request for the batch, posts it, and returns true only when the reply parses
     * with error code 0. A null reply, a non-zero code or a parse failure returns false, so
     * sendPending requeues the events. Errors inside handleResponse are caught there, so they
     * still count as success.
     */
    @SuppressWarnings("unused")
    private boolean sendBatch(final List<PendingEvent> events) {
        long portal_id = AppConfig.getPortalId();
        String ver_name = AppInfo.getVerName(AppGlobals.getContext());
        int ver_code = AppInfo.getVerCode(AppGlobals.getContext());
        int time = CommonUtils.getCurrentTime();
        JSONArray json = new JSONArray();
        JSONObject rawData = new JSONObject();
        try {
            long maxSequence = 0;
            long oldSequence = getSequence();
            long sequence = oldSequence;
            for (PendingEvent event : events) {
                // Counts attempts per event; handleResponse requeues a rejected event only when
                // this count is 1.
                event.setSendCount(event.getSendCount()+1);
                // Only unnumbered events take the next number. updateSequence raises lastSequence
                // at once, so those numbers are used up even if the post later fails.
                if (event.getSequence() == 0) {
                    // 队列是按次序进的
                    sequence++;
                    updateSequence(sequence);
                    event.setSequence(sequence);

                }
                // Ends as the number of the last event in the list and is sent as the batch's top
                // sequence.
                maxSequence = event.getSequence();

                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[] {}, ""),
                              event.getSequence());
                data.put(StringDecoder.decode(new byte[] {}, ""), event.getName());
                data.put(StringDecoder.decode(new byte[] {}, ""), event.getTime());
                data.put(StringDecoder.decode(new byte[] {}, ""),
                        event.getData().toJSONObject());
                json.put(data);
            }

            rawData.put(StringDecoder.decode(new byte[] {}, ""), portal_id);
            rawData.put(StringDecoder.decode(new byte[] {}, ""), AppConfig.getAppId());
            rawData.put(StringDecoder.decode(new byte[] {}, ""), maxSequence);
            rawData.put(StringDecoder.decode(new byte[] {}, ""), time);
            rawData.put(StringDecoder.decode(new byte[] {}, ""), ver_name);
            rawData.put(StringDecoder.decode(new byte[] {}, ""), ver_code);
            // The events array is embedded as a JSON string, not as a nested array.
            rawData.put(StringDecoder.decode(new byte[] {}, ""), json.toString());
            // The id is bumped before it is compared with the clock, so two batches never share an
            // id even within one millisecond.
            id++;
            long now = System.currentTimeMillis();
            if (id < now) {
                id = now;
            }
            rawData.put(StringDecoder.decode(new byte[] {}, ""), id);

            Log.d(TAG,
                    StringDecoder.decode(new byte[] {}, "") + maxSequence
                            + StringDecoder.decode(new byte[] {}, "") + id);

            String req_data = rawData.toString();
            if (DebugLogger.getDebug()) {
                DebugLogger.v(TAG,
                        StringDecoder.decode(new byte[] {}, "") + req_data);
            }
            String secretKey = readSecretKey();
            String response = network_jewelhunter.HttpHelper.post(secretKey,
                    req_data);
            if (DebugLogger.getDebug()) {
                DebugLogger.v(TAG,
                        StringDecoder.decode(new byte[] {}, "") + response);
            }
            // A null reply is reported as an error, together with the key, and the batch counts as
            // failed.
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    long error = jsonObject.getLong(StringDecoder.decode(new byte[] {}, ""));

                    if (error == 0) {
                        JSONObject data = jsonObject
                                .getJSONObject(StringDecoder.decode(new byte[] {}, ""));

                        handleResponse(data, events);
                    } else {
                        return false;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                try {
                    MobclickAgent.reportError(AppGlobals.getContext(),
                            StringDecoder.decode(new byte[] {}, "") + secretKey);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Reads the server's sequence and a per-event status list. An entry with status -1 whose
     * number matches an event on its first attempt puts that event back at the queue head, with
     * number and count cleared. Other statuses are skipped. A missing field makes a getter throw,
     * and the catch then skips the rest, including the sequence update.
     */
    private void handleResponse(JSONObject jsonObject, List<PendingEvent> events) {
        try {
            long sequence = jsonObject.getLong(StringDecoder.decode(new byte[] {}, ""));
            String device_id = jsonObject.getString(StringDecoder.decode(new byte[] {}, ""));
            JSONArray json_list = jsonObject.getJSONArray(StringDecoder.decode(new byte[] {}, ""));
            List<PendingEvent> allEvents = new LinkedList<PendingEvent>();
            if (json_list != null && json_list.length() > 0 && events != null && events.size() > 0) {
                for (int i = 0; i < json_list.length(); i++) {
                    JSONObject json_part = json_list.getJSONObject(i);
                    long tempSequence = json_part
                            .getLong(StringDecoder.decode(new byte[] {}, ""));
                    int status = json_part
                            .getInt(StringDecoder.decode(new byte[] {}, ""));
                    // 失败
                    if (status == -1) {
                        Log.d(TAG,
                                StringDecoder.decode(new byte[] {}, "") + tempSequence);
                        for (PendingEvent event : events) {
                            if (event.getSequence() == tempSequence) {
                                Log.d(TAG,
                                        StringDecoder.decode(new byte[] {}, "") + tempSequence
                                                + StringDecoder.decode(new byte[] {}, "") + event.getSendCount());
                                // An event on its first attempt has count 1, since sendBatch
                                // raises the count from 0 before posting; events tried more than
                                // once are not requeued here.
                                if (event.getSendCount() == 1) {
                                    event.setSequence(0);
                                    event.setSendCount(0);
                                    allEvents.add(event);
                                }
                            }
                        }
                    } else {
                        continue;
                    }

                }
            }
            // Goes through updateSequence, so a server value below the local one leaves
            // lastSequence unchanged.
            updateSequence(sequence);
            if (!allEvents.isEmpty()) {
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, allEvents);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops numbered events whose number is at or below tempSequence; events numbered 0 are always
     * kept. Example: threshold 7 removes events 5 and 7 but keeps 8.
     */
    private void removeExpired(List<PendingEvent> events, int tempSequence) {
        Iterator<PendingEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            PendingEvent event = iterator.next();
            if (event.getSequence() == 0) {
                continue;
            }
            if (tempSequence >= event.getSequence()) {
                Log.d(TAG,
                        StringDecoder.decode(new byte[] {}, "") + event.getSequence());
                iterator.remove();
            }
        }
    }

    /**
     * Applies the list version to each entry and removes keys whose list ends up empty; a null map
     * does nothing.
     */
    private void removeExpired(Map<Long, List<PendingEvent>> events, int tempSequence) {
        if (events == null) {
            return;
        }
        Iterator<Map.Entry<Long, List<PendingEvent>>> iterator = events.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<PendingEvent>> entry = iterator.next();
            List<PendingEvent> list = entry.getValue();
            removeExpired(list, tempSequence);
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void resetRetry() {
        // Clears the retry counter, then asks for a send straight away.
        this.retryCount = 0;
        scheduleSend();
    }

    @Override
    public void flush() {
        scheduleSend();
    }


    /**
     * Reads the stored value under a fixed key, defaulting to empty, and appends a fixed suffix;
     * the result begins the request string built in initialize.
     */
    private String readSessionKey() {
        String sessionKey = CommonUtils.getByKey(AppGlobals.getContext(),
                StringDecoder.decode(new byte[] {}, ""), "");
        return sessionKey + StringDecoder.decode(new byte[] {}, "");
    }

    /**
     * Same lookup pattern as readSessionKey under another key; sendBatch passes the result to
     * HttpHelper.post with the body.
     */
    private String readSecretKey() {
        String secretKey = CommonUtils.getByKey(AppGlobals.getContext(),
                StringDecoder.decode(new byte[] {}, ""), "");
        return secretKey + StringDecoder.decode(new byte[] {}, "");
    }

    /**
     * Fetches the starting sequence with one GET built from the session key, both ids and the
     * current time. It can run on the constructing thread or on the worker. Only a reply with
     * state 0 sets initialized and asks for the first send; another state, a null reply or an
     * exception leaves initialized false, so the next sendPending tries again.
     */
    private void initialize() {
        if (initialized) {
            return;
        }
        try {
            String raw = readSessionKey()
                    + StringDecoder.decode(new byte[] {}, "")
                    + AppConfig.getPortalId()
                    + StringDecoder.decode(new byte[] {}, "")
                    + AppConfig.getAppId()
                    + StringDecoder.decode(new byte[] {}, "")
                    + System.currentTimeMillis();
            String data = network_jewelhunter.HttpHelper.get(raw);
            if (data != null) {
                JSONObject json = new JSONObject(data);
                long state = json.getLong(StringDecoder.decode(new byte[] {}, ""));
                
                if (state == 0) {
                    JSONObject sub = json.getJSONObject(StringDecoder.decode(new byte[] {}, ""));
                    long sequence = sub.getLong(StringDecoder.decode(new byte[] {}, ""));
                    updateSequence(sequence);
                    initialized = true;
                    scheduleSend();
                    Log.v(TAG,
                            StringDecoder.decode(new byte[] {}, "") + sequence);
                } else {
                    try {
                        MobclickAgent.reportError(AppGlobals.getContext(),
                                StringDecoder.decode(new byte[] {}, "") + state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    MobclickAgent.reportError(AppGlobals.getContext(),
                            StringDecoder.decode(new byte[] {}, "") + raw);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lastSequence only rises. Example: at 12, a value of 10 leaves it at 12 and logs, while 15
     * sets it to 15.
     */
    private void updateSequence(long sequence) {
        if (lastSequence < sequence) {
            lastSequence = sequence;
        } else {
            Log.d(TAG,
                    StringDecoder.decode(new byte[] {}, ""));
        }
    }

    /**
     * Read by sendBatch under sendLock as the base for numbering new events.
     */
    private long getSequence() {
        return lastSequence;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            scheduleSend();
        }
    }

    @Override
    public void restartPeriodic() {
        schedulePeriodic();
    }

    @Override
    public void onPause() {
        scheduleSend();
    }

    @Override
    public void onResume() {
    }

}
