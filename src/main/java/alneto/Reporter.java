/*
 * Batches events for upload, with flush, retry reset, enable switch and pause-resume hooks.
 */
package alneto;

/** A batch event uploader. */
public interface Reporter {
    void enqueue(String name, events_jewelhunter.EventData event, boolean priority);

    void resetRetry();

    void flush();

    void setEnabled(boolean enabled);

    void restartPeriodic();

    void onPause();

    void onResume();
}
