package selteMex;

/** What AdViewFactory.create() answers; nothing in the program makes one. */
public interface AdHandle {
}
