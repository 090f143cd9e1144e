package DorriTix;

import callback.EventCallback;

/** An event waiting for upload: its name, time, data and the id the server sequence gives it. */
class EventModel {
    private final String event;
    private final EventCallback extra;
    private final long time = System.currentTimeMillis();
    private long id;

    EventModel(String event, EventCallback extra) {
        this.event = event;
        this.extra = extra;
    }

    long getId() { return id; }

    void setId(long id) { this.id = id; }

    String getEvent() { return event; }

    long getTime() { return time; }

    EventCallback getExtra() { return extra; }
}
