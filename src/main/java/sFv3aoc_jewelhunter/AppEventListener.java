package sFv3aoc_jewelhunter;

/** A listener of the bus AppEventBus. */
public interface AppEventListener {

    void onEvent(AppEvent event, Object arg);
}
