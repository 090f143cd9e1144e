/*
 * network.NetworkClient under another name; it adds nothing of its own.
 */
package http;

public class RequestSender extends network.NetworkClient {
}
