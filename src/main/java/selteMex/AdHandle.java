package selteMex;

/** A type of AdViewFactory's create(); nothing in the program makes one. */
public interface AdHandle {
}
