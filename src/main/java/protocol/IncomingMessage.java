package protocol;

/** A message from the server, with the text it came as. */
public class IncomingMessage extends Reply {
    public String rawText;
}
