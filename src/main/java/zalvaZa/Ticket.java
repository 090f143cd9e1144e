package zalvaZa;

public class Ticket extends QpsDCVM_jewelhunter.SolmeMex_2<Ticket.Detail> {

	public class Detail {

	}
}
