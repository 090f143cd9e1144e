package response;

// A server reply posted on the event bus as SERVER_RESPONSE: the request's type and the reply's JSON body
public class ServerResponse extends message_jewelhunter.ServerMessage {
}
