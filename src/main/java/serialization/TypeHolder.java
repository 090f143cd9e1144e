package serialization;

/** The name its callers use for json.GenericType. */
public abstract class TypeHolder<T> extends json.GenericType<T> {
}
