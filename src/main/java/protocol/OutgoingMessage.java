package protocol;

/** A message the client sends: an Envelope whose type names it. */
public class OutgoingMessage extends Envelope<Object> {
}
