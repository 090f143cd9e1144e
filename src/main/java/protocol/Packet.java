package protocol;

public class Packet {

    /**
     * message type
     */
    public String type;

    /**
     * message string
     */
    public String message;
}
