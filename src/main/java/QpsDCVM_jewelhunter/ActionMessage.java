package QpsDCVM_jewelhunter;

/** A message from the server: its action name and its JSON payload; a request's answer (name, content) is one too. */
public class ActionMessage {
    public String action;
    public String content;

    public static ActionMessage of(model.ResponseData data) {
        ActionMessage message = new ActionMessage();
        message.action = data.name;
        message.content = data.content;
        return message;
    }
}
