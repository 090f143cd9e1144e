/*
 * Request body carrying a list of platform names.
 */
package requests;

import java.util.List;

public class ConfigRequest {
    public List<String> platforms;
}
