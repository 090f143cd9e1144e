package requests;

import protocol.OutgoingMessage;

public class RegisterRequest extends OutgoingMessage {
}
