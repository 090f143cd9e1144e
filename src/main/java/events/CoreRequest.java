package events;

import protocol.Message;

/** A request that network.ConnectionManager sends outside the server's debug mode too. */
public class CoreRequest extends Message {
}
