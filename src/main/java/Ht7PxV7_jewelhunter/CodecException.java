package Ht7PxV7_jewelhunter;

import error.ProtocolException;

/** The codec's checked exception (ObneVio): a protocol error. */
public class CodecException extends ProtocolException {

    public CodecException(String message) {
        super(message);
    }
}
