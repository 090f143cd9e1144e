package zalvaZa;

public class Banner extends QpsDCVM_jewelhunter.SolmeMex_2<Banner.Slot> {
	public class Slot {

	}
}
