package request_jewelhunter;

import events.CoreRequest;

/** Asks the server for its time; carries the local time in seconds it was made at. */
public class TimeSyncRequest extends CoreRequest {
    public long clientTime = System.currentTimeMillis() / 1000;
}
