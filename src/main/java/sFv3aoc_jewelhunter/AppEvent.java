package sFv3aoc_jewelhunter;

/** The events of the bus AppEventBus, by the names its posters and listeners use. */
public enum AppEvent {
    erFlI3l_jewelhunter,
    sDv4gUZ_jewelhunter,
    F1KOvLs_jewelhunter,
    XJ4mFSG_jewelhunter,
    jO4pyOW_jewelhunter
}
