package zalvaZa;

/** A server answer that carries only its code and message. */
public class StatusResponse extends QpsDCVM_jewelhunter.ApiResponse<Object> {
}
