package payload;

// Payload types of the responses; the first commit names Payload and reads no field of it
public class PayloadTypes {
    public static class Payload {
    }
}
