/*
 * Response type whose payload is Slot, an inner class with no fields.
 */
package zalvaZa;

public class Banner extends QpsDCVM_jewelhunter.ApiResponse<Banner.Slot> {
	public class Slot {

	}
}
