/*
 * Generic wrapper holding a type string, a requestId and a payload of type T.
 */
package protocol;

import json.JsonField;

public class Envelope<T> {

    @JsonField("")
    public String type;

    @JsonField("")
    public T data;

    @JsonField("")
    public String requestId;
}
