package util;

/** The name its callers use for dalrito.AppHelper. */
public class CommonUtil extends dalrito.AppHelper {
}
