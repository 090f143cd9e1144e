package protocol;

/** An OutgoingMessage under the name network.ConnectionManager uses. */
public class Message extends OutgoingMessage {
}
