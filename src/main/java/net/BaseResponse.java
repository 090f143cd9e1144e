package net;

/** A server response: a code (0 is success) with its message, or an error text (empty on success), and the typed payload. */
public class BaseResponse<T> {
    public int code;
    public String message;
    public String error;
    public T data;
}
