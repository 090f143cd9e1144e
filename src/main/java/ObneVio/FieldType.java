package ObneVio;

/** A field's value type in a message descriptor, with its wire type. */
public enum FieldType {
    t9dMJIW_jewelhunter(0),
    gnrzZ31_jewelhunter(0),
    Fw4cMxe_jewelhunter(0),
    rc4ChI2_jewelhunter(5),
    DBxuh04_jewelhunter(1),
    yswnUIZ_jewelhunter(2),
    IRzcurK_jewelhunter(2);

    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Any name that is not a scalar type names a nested message
    public static FieldType forName(String type) {
        for (FieldType t : values()) {
            if (t.name().equals(type)) {
                return t;
            }
        }
        return IRzcurK_jewelhunter;
    }
}
