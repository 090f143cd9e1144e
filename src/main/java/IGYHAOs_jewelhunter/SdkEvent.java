package IGYHAOs_jewelhunter;

/** The events of the bus SdkEventBus, by the names its posters use. */
public enum SdkEvent {
    QDPCQ4z_jewelhunter,
    RfRgbUQ_jewelhunter,
    ZxTwh9r_jewelhunter
}
