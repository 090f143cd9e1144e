package model;

/** The body of a named request that EventSender sends; each request's fields extend it. */
public class RequestData {
}
