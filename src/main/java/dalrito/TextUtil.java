/*
 * Treats null, empty and whitespace-only strings as blank; for example, "  " trims to "" and gives
 * true.
 */
package dalrito;

public class TextUtil {

    public static boolean isBlank(String cs){
        return cs == null || "".equals(cs.trim());
    }

}
