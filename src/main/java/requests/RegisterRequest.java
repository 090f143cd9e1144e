/*
 * A CoreRequest with no fields of its own, used as the register request.
 */
package requests;

import events.CoreRequest;

public class RegisterRequest extends CoreRequest {
}
