package zalvaZa;

public class Profile extends QpsDCVM_jewelhunter.SolmeMex_2<Profile.Detail> {
	public class Detail {

	}
}
