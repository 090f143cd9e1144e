package requests;

import protocol.OutgoingMessage;

public class LoginRequest extends OutgoingMessage {
}
