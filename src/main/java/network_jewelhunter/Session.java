package network_jewelhunter;

/** A connection attempt whose outcome a {@link SocketListener} hears. */
public interface Session {
}
