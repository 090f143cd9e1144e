package ValsaZa;

public class MediationConstants {
    public static final String MEDIATION_TYPE;
    public static final String CATEGORY_MISC;

    static {
        MEDIATION_TYPE = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        CATEGORY_MISC = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
    }
}
