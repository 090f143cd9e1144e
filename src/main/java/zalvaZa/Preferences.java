package zalvaZa;

public class Preferences extends QpsDCVM_jewelhunter.SolmeMex_2<Preferences.Option> {

	public class Option {

	}
}
