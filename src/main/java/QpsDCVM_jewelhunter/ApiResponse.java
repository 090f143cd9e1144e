package QpsDCVM_jewelhunter;

/** A server response: its code (0 when it went well), the server's message and the payload. */
public class ApiResponse<T> {
    public long PuhOL2c_jewelhunter;
    public String message;
    public T data;
}
