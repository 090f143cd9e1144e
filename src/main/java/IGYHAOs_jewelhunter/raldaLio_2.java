package IGYHAOs_jewelhunter;

/** The events of the bus dTAbUes_jewelhunter_2, by the names its posters use. */
public enum raldaLio_2 {
    QDPCQ4z_jewelhunter,
    RfRgbUQ_jewelhunter,
    ZxTwh9r_jewelhunter
}
