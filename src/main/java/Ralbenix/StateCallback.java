package Ralbenix;

/** The type of AppState's callback. */
public interface StateCallback {
}
