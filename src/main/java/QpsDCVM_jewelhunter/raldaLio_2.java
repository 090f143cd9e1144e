package QpsDCVM_jewelhunter;

/** A message from the server: its action name and its JSON payload; a request's answer (name, content) is one too. */
public class raldaLio_2 {
    public String oxVebYj_jewelhunter;
    public String LcMrFYY_jewelhunter;

    public static raldaLio_2 of(model.ResponseData data) {
        raldaLio_2 message = new raldaLio_2();
        message.oxVebYj_jewelhunter = data.name;
        message.LcMrFYY_jewelhunter = data.content;
        return message;
    }
}
