package Ht7PxV7_jewelhunter;

import error.ProtocolException;

/** The codec's checked exception (ObneVio): a protocol error. */
public class dTAbUes_jewelhunter_2 extends ProtocolException {

    public dTAbUes_jewelhunter_2(String message) {
        super(message);
    }
}
