package ObneVio;

/** A field's value type in a message descriptor, with its wire type. */
public enum IeYq6ma_jewelhunter_2 {
    t9dMJIW_jewelhunter(0),
    gnrzZ31_jewelhunter(0),
    Fw4cMxe_jewelhunter(0),
    rc4ChI2_jewelhunter(5),
    DBxuh04_jewelhunter(1),
    yswnUIZ_jewelhunter(2),
    IRzcurK_jewelhunter(2);

    private final int value;

    IeYq6ma_jewelhunter_2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Any name that is not a scalar type names a nested message
    public static IeYq6ma_jewelhunter_2 PcK7uup_jewelhunter(String type) {
        for (IeYq6ma_jewelhunter_2 t : values()) {
            if (t.name().equals(type)) {
                return t;
            }
        }
        return IRzcurK_jewelhunter;
    }
}
