package net;

/** A server response: an error text (empty when the request succeeded) and its typed payload. */
public class BaseResponse<T> {
    public String error;
    public T data;
}
