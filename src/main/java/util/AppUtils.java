package util;

/** The name its callers use for Ralbenix.AppUtils. */
public class AppUtils extends Ralbenix.AppUtils {
}
