/*
 * Response type whose payload is Option, an inner class with no fields.
 */
package zalvaZa;

public class Preferences extends QpsDCVM_jewelhunter.ApiResponse<Preferences.Option> {

	public class Option {

	}
}
