package com.cyletec;

import java.util.logging.Level;

/**
 * The library half of TicketUtils moved out of it as it stands: the crypto library's FIPS
 * compatibility check (FIPS-only mode and the Conscrypt BoringSSL lookup). Nothing in the app calls
 * it, so this file stays out of the build.
 */
public abstract class TicketUtilsLibrary {
    // Mode 1 is refused in FIPS-only mode; other modes there need a FIPS build of Conscrypt.
    public static boolean isFipsCompatible(int compatibility) {
        // Outside FIPS-only mode, every value is accepted.
        if (compatibility - 1 != 0) {
            if (FipsUtil2.useOnlyFips()) {
                Boolean boringSslFips;
                try {
                    // Conscrypt is looked up by reflection, so it need not be present. Any failure
                    // to find or call it counts as a non-FIPS build.
                    boringSslFips = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null)
                            .invoke(null, null);
                } catch (Exception e) {
                    FipsUtil2.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    boringSslFips = Boolean.FALSE;
                }
                if (!boringSslFips) {
                    return false;
                }
            }
        } else if (FipsUtil2.useOnlyFips()) {
            return false;
        }
        return true;
    }
}
