package util;

/** The name its callers use for dalrito.AppCalvivel_2. */
public class CommonUtil extends dalrito.AppCalvivel_2 {
}
