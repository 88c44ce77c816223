/*
 * Parses a dot-separated token whose parts are base64url encoded. The first part is read as the
 * header, and its core version byte picks the token type. Version 1 keeps only the header. Version
 * 2 also decodes each following part as a metadata section. Any other version throws
 * TokenFormatException.
 */
package com.cyletec;

import java.time.Instant;
import java.util.AbstractCollection;
import java.util.Base64;
import java.util.EnumSet;

public interface SignedToken {

    Instant getExpiration();

    static SignedToken parse(String token, ParseOption... options) {
        // The options go into an EnumSet, so duplicates collapse into one flag.
        AbstractCollection flags = EnumSet.noneOf(ParseOption.class);
        for (ParseOption flag : options) {
            flags.add(flag);
        }
        // The dot is escaped because split takes a regular expression.
        String[] parts = token.split("\\.");
        String headerBase64url = parts[0];
        // The decoder throws IllegalArgumentException on text that is not valid base64url.
        byte[] headerBytes = Base64.getUrlDecoder().decode(headerBase64url);
        TokenSection header = new TokenSection(headerBytes);

        byte version = header.readByte(TokenField.CORE_VERSION);
        if (version == 1) {
            return new TokenV1(header);
        } else if (version == 2) {
            TokenV2 token2;
            if (parts.length > 1) {
                TokenSection[] metadata = new TokenSection[parts.length - 1];
                for (int partId = 1; partId < parts.length; partId++) {
                    String pack = parts[partId];
                    byte[] decoded = Base64.getUrlDecoder().decode(pack);
                    metadata[partId - 1] = new TokenSection(decoded);
                }
                token2 = new TokenV2(header, metadata);
            } else {
                token2 = new TokenV2(header, new TokenSection[0]);
            }
            // Unless LAZY is given, hashCode is called once right after construction.
            if (!flags.contains(ParseOption.LAZY)) {
                token2.hashCode();
            }
            return token2;
        } else {
            throw new TokenFormatException(TextUtils2.joinWithInt(version, "Version ", "is unsupported yet"));
        }
    }
}
