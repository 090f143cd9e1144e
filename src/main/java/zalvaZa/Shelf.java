/*
 * Models a shelf response whose payload is a list of Item objects, each reusing Catalog.Group and
 * holding a Caption. The class also exposes two string constants.
 */
package zalvaZa;

import java.util.List;

public class Shelf extends QpsDCVM_jewelhunter.ApiResponse<List<Shelf.Item>> {
    public class Item {
        @S78v43t_jewelhunter.JsonName("")
        public float YCnCszd_jewelhunter;
        @S78v43t_jewelhunter.JsonName("")
        public Catalog.Group ajNDoKn_jewelhunter;
        @S78v43t_jewelhunter.JsonName("")
        public int id;
        @S78v43t_jewelhunter.JsonName("")
        public Caption ixzBYpg_jewelhunter;
        @S78v43t_jewelhunter.JsonName("")
        public String jyCsgwN_jewelhunter;
        @S78v43t_jewelhunter.JsonName("")
        public int status;
    }

    public class Caption {
        @S78v43t_jewelhunter.JsonName("")
        public String dlgln1y_jewelhunter;
    }

    /**
     * Both keys are decoded once, when the class is initialized, and are then shared by every
     * caller.
     */
    public static final String FIRST_KEY = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
    public static final String SECOND_KEY = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
}
