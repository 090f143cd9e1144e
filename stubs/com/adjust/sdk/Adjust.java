// Stands in for the Adjust attribution SDK (com.adjust.sdk.Adjust): a plain stand-in. No attribution service is
// reached here, so no Adjust device id exists.
package com.adjust.sdk;

public class Adjust {

    public static String getAdid() {
        return null;
    }
}
