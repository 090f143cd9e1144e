package message_jewelhunter;

/** A message from the game socket whose body is a response's JSON, posted as MESSAGE_RECEIVED. */
public class ServerMessage {
    public String type;
    public String body;
}
