package payload;

// Payload types of the responses
public class PayloadTypes {
    public static class Payload {
    }
}
