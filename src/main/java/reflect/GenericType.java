package reflect;

/** The name its callers use for json.GenericType. */
public abstract class GenericType<T> extends json.GenericType<T> {
}
