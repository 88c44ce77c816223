/*
 * Returns an AesCmac only after TicketUtils.isCompatible(1) passes, the provider offers an
 * "AESCMAC" Mac, and the config's validator and key bytes are accepted; a missing algorithm is
 * logged and gives null, and a failed gate calls Int16Holder.fail.
 */
package com.cyletec;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac {
    public static AesCmac create(CmacConfig cmacConfig, Provider provider) {
        AesCmac aesCmac = new AesCmac();
        if (TicketUtils.isCompatible(1)) {
            try {
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                CryptoLog.logError("AES-CMAC not available.", e);
                return null;
            }
            cmacConfig.validator.validate();
            new SecretKeySpec(((SecretBytes) cmacConfig.keyHolder.value).toByteArray(), "AES");
            return aesCmac;
        }
        Int16Holder.fail("Cannot use AES-CMAC in FIPS-mode.");
        return null;
    }
}
