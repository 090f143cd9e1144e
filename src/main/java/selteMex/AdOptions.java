package selteMex;

/** How AdViewFactory.create() makes an ad; nothing in the program makes one. */
public interface AdOptions {
}
