package selteMex;

/** Where AdViewFactory.create() puts an ad; nothing in the program makes one. */
public interface AdContainer {
}
