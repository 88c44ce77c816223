/*
 * Stand-in for the consent SDK's IAB TCF v2 consent string: the core segment only, with the
 * purposes the user consented to and no vendors, base64url encoded as the TCF specification lays
 * out the bits.
 */
package com.lansano.otpublishers.headless.Internal;

import android.util.Base64;

public final class TcString {
    private TcString() {
    }

    /** The core segment, created and updated at [millis], consenting to purpose i+1 where purposes[i]. */
    public static String encode(long millis, boolean[] purposes) {
        Bits bits = new Bits();
        long deciseconds = millis / 100;
        bits.add(2, 6);              // Version
        bits.add(deciseconds, 36);   // Created
        bits.add(deciseconds, 36);   // LastUpdated
        bits.add(0, 12);             // CmpId
        bits.add(1, 12);             // CmpVersion
        bits.add(1, 6);              // ConsentScreen
        bits.add(('E' - 'A'), 6);    // ConsentLanguage "EN"
        bits.add(('N' - 'A'), 6);
        bits.add(1, 12);             // VendorListVersion
        bits.add(2, 6);              // TcfPolicyVersion
        bits.add(1, 1);              // IsServiceSpecific
        bits.add(0, 1);              // UseNonStandardTexts
        bits.add(0, 12);             // SpecialFeatureOptIns
        for (int i = 0; i < 24; i++) {  // PurposesConsent
            bits.add(i < purposes.length && purposes[i] ? 1 : 0, 1);
        }
        bits.add(0, 24);             // PurposesLITransparency
        bits.add(0, 1);              // PurposeOneTreatment
        bits.add(('C' - 'A'), 6);    // PublisherCC "CH"
        bits.add(('H' - 'A'), 6);
        bits.add(0, 16);             // Vendor consents: MaxVendorId 0, bit field
        bits.add(0, 1);
        bits.add(0, 16);             // Vendor legitimate interests: MaxVendorId 0, bit field
        bits.add(0, 1);
        bits.add(0, 12);             // NumPubRestrictions
        return Base64.encodeToString(bits.toBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static final class Bits {
        private final StringBuilder bits = new StringBuilder();

        void add(long value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                bits.append(((value >> i) & 1) == 1 ? '1' : '0');
            }
        }

        byte[] toBytes() {
            byte[] bytes = new byte[(bits.length() + 7) / 8];
            for (int i = 0; i < bits.length(); i++) {
                if (bits.charAt(i) == '1') {
                    bytes[i / 8] |= (byte) (0x80 >> (i % 8));
                }
            }
            return bytes;
        }
    }
}
