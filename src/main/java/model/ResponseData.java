package model;

/** A message or a named request's response body, as EventSender and ClientManager hand it on. */
public class ResponseData {
    public String content;
    public String name;
}
