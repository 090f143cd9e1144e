/*
 * Holds fourteen public String constants, each set once by
 * dTAbUes_jewelhunter.StringDecoder.decode from a byte array and a key string when the class is
 * first initialized.
 */
package com.appsflyer;

public class Ralbenix_2 {

    /**
     * These initializers run in textual order during class initialization, and any exception
     * decode throws surfaces as ExceptionInInitializerError on first use of Ralbenix_2.
     */
    public static final String sFv3aoc_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String RalreRen = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String Ht7PxV7_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String qHhB6oR_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String ObneVio = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String p5qpo7r_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String bvftRqe_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String ryT5RKb_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    public static final String velroNia = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String Osw5QJi_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String KFielDo_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String HcSEQSB_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String pNFBqYW_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    /**
     * Since these values come from a method call rather than literals, they are not compile-time
     * constants, so other classes read them at run time instead of inlining them.
     */
    public static final String zalvaZa = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
}
