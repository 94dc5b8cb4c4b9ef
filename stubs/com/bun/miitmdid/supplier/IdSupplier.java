// Stand-in for the MSA OAID SDK (not served): the device identifiers.
package com.bun.miitmdid.supplier;

/**
 * Lacks the SDK's isSupported().
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
