package zalvaZa;

import java.util.List;

public class Shelf extends QpsDCVM_jewelhunter.ApiResponse<List<Shelf.Item>> {
    public class Item {
        @S78v43t_jewelhunter.SolmeMex_2("")
        public float YCnCszd_jewelhunter;
        @S78v43t_jewelhunter.SolmeMex_2("")
        public Catalog.Group ajNDoKn_jewelhunter;
        @S78v43t_jewelhunter.SolmeMex_2("")
        public int id;
        @S78v43t_jewelhunter.SolmeMex_2("")
        public Caption ixzBYpg_jewelhunter;
        @S78v43t_jewelhunter.SolmeMex_2("")
        public String jyCsgwN_jewelhunter;
        @S78v43t_jewelhunter.SolmeMex_2("")
        public int status;
    }

    public class Caption {
        @S78v43t_jewelhunter.SolmeMex_2("")
        public String dlgln1y_jewelhunter;
    }

    public static final String FIRST_KEY = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[] {}, "");
    public static final String SECOND_KEY = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[] {}, "");
}
