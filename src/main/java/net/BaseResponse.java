package net;

// A server reply: a code (0 is success), a message and the typed payload
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
