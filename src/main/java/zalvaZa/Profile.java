/*
 * Response type whose payload is Detail, an inner class with no fields.
 */
package zalvaZa;

public class Profile extends QpsDCVM_jewelhunter.ApiResponse<Profile.Detail> {
	public class Detail {

	}
}
