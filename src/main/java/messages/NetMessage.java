package messages;

// A message on the game socket: a request's command and JSON body, the reply to it under the same seq,
// or, with seq 0, what the server sends unasked
public class NetMessage {
    public String command;
    public String body;
    public int seq;
}
