package zalvaZa;

/** A server answer that carries only its code and message. */
public class dTAbUes_jewelhunter_2 extends QpsDCVM_jewelhunter.ApiResponse<Object> {
}
