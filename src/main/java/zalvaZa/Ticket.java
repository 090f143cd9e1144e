/*
 * Response type whose payload is Detail, an inner class with no fields.
 */
package zalvaZa;

public class Ticket extends QpsDCVM_jewelhunter.ApiResponse<Ticket.Detail> {

	public class Detail {

	}
}
