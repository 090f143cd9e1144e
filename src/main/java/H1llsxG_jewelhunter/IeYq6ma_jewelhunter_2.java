package H1llsxG_jewelhunter;

/** The server's config answer. */
public class IeYq6ma_jewelhunter_2 extends QpsDCVM_jewelhunter.ApiResponse<IeYq6ma_jewelhunter_2.raldaLio_2> {
    public static class raldaLio_2 {
        public H1llsxG_jewelhunter.dTAbUes_jewelhunter_2.Values TDZVbx1_jewelhunter;
        public String bW5SfYZ_jewelhunter;
        public IeYq6ma_jewelhunter_2.dTAbUes_jewelhunter_2 C1rjacd_jewelhunter;
        public String YWjs9n7_jewelhunter;
        public String h81nQyl_jewelhunter;
        public Object pBr9R0B_jewelhunter;
    }

    public static class dTAbUes_jewelhunter_2 {
        public String AXEztP1_jewelhunter;
        public String m2du5IJ_jewelhunter;
    }

    public interface SolmeMex_2 {
    }
}
