package ObneVio;

/** A field's option in a message descriptor: required, repeated, optional. */
public enum FieldOption {
    iwpy68h_jewelhunter,
    qQSyqn1_jewelhunter,
    r06RR1Z_jewelhunter
}
