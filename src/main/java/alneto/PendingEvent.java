package alneto;

import events_jewelhunter.EventData;

/** A queued event: its name, time, data, sequence number and how often it was sent. */
class PendingEvent {
    private final String name;
    private final EventData data;
    private final long time = System.currentTimeMillis();
    private long sequence;
    private int sendCount;

    PendingEvent(String name, EventData data) {
        this.name = name;
        this.data = data;
    }

    String getName() { return name; }

    EventData getData() { return data; }

    long getTime() { return time; }

    long getSequence() { return sequence; }

    void setSequence(long sequence) { this.sequence = sequence; }

    int getSendCount() { return sendCount; }

    void setSendCount(int sendCount) { this.sendCount = sendCount; }
}
