package events;

import protocol.Message;

/** An event that network.ConnectionManager sends outside the server's debug mode too. */
public class CoreEvent extends Message {
}
