package bvftRqe_jewelhunter;

import dalrito.TextUtil;

public class SolmeMex_2 extends TextUtil {

    public static boolean biq9Eo7_jewelhunter(String s) {
        return isBlank(s);
    }
}
