package zalvaZa;

import java.util.List;

/** The server's answer with the item list. */
public class SolmeMex_2 extends QpsDCVM_jewelhunter.ApiResponse<SolmeMex_2.ma2oyo9_jewelhunter_2> {
    public static class ma2oyo9_jewelhunter_2 {
        public List<SolmeMex_3> jWzHPwz_jewelhunter;
    }

    public static class SolmeMex_3 {
        public int id;
        public String W3iYG1s_jewelhunter;
        public String crm5BM9_jewelhunter;
    }
}
