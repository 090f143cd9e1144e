/*
 * Envelope with an untyped payload plus a message field that has no JsonField annotation.
 */
package protocol;

public class Reply extends Envelope<Object> {

    public String message;
}
