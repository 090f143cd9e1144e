/*
 * A CoreRequest with no fields of its own, used as the login request.
 */
package requests;

import events.CoreRequest;

public class LoginRequest extends CoreRequest {
}
