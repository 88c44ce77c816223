/*
 * Static tables for Tink HMAC keys. The class initializer fills two two-way maps, output prefix
 * kinds to prefix variants and hash algorithms to hash variants, and builds four serialization
 * helpers that share the HmacKey type URL. Each pair goes into a forward and a reverse HashMap,
 * both wrapped unmodifiable, so lookups in either direction agree and neither table can change
 * after loading. Every field is set once when the class loads.
 */
package com.cyletec;

import java.util.Collections;
import java.util.HashMap;

public abstract class HmacKeyMappings {
    public static final TwoWayMap prefixTypes;
    public static final TwoWayMap hashTypes;
    public static final KeyFormat keyFormat;
    public static final FormatParser formatParser;
    public static final KeyWriter keyWriter;
    public static final KeyFormatter keyFormatter;

    static {
        // This one parsed type URL is reused by the parser and the formatter below, so both refer
        // to the same key type.
        TypeUrl typeUrlProducer = TypeUrlFactory.fromString("type.googleapis.com/google.crypto.tink.HmacKey");


        // hashMap maps PrefixKind to PrefixVariant and hashMap5 holds the reverse; each pair must
        // be put into both, or the two directions disagree.
        HashMap hashMap = new HashMap();
        HashMap hashMap5 = new HashMap();

        // RAW is the only kind whose variant has a different name, NO_PREFIX; TINK, LEGACY and
        // CRUNCHY keep theirs.
        PrefixKind outputPrefixType5 = PrefixKind.RAW;
        PrefixVariant prefixVariant5 = PrefixVariant.NO_PREFIX;
        hashMap.put(outputPrefixType5, prefixVariant5);
        hashMap5.put(prefixVariant5, outputPrefixType5);

        PrefixKind outputPrefixType = PrefixKind.TINK;
        PrefixVariant prefixVariant = PrefixVariant.TINK;
        hashMap.put(outputPrefixType, prefixVariant);
        hashMap5.put(prefixVariant, outputPrefixType);

        PrefixKind outputPrefixType6 = PrefixKind.LEGACY;
        PrefixVariant prefixVariant6 = PrefixVariant.LEGACY;
        hashMap.put(outputPrefixType6, prefixVariant6);
        hashMap5.put(prefixVariant6, outputPrefixType6);

        PrefixKind outputPrefixType2 = PrefixKind.CRUNCHY;
        PrefixVariant prefixVariant2 = PrefixVariant.CRUNCHY;
        hashMap.put(outputPrefixType2, prefixVariant2);
        hashMap5.put(prefixVariant2, outputPrefixType2);
        TwoWayMap biMap = new TwoWayMap(
                Collections.unmodifiableMap(hashMap), Collections.unmodifiableMap(hashMap5)
        );
        prefixTypes = biMap;


        // The same two-map pattern for the five SHA algorithms, SHA1 through SHA512; a hash not
        // listed has no entry in either direction.
        HashMap hashMap2 = new HashMap();
        HashMap hashMap6 = new HashMap();

        HashAlgorithm hashType = HashAlgorithm.SHA1;
        HashVariant hashVariant = HashVariant.SHA1;
        hashMap2.put(hashType, hashVariant);
        hashMap6.put(hashVariant, hashType);

        HashAlgorithm hashType2 = HashAlgorithm.SHA224;
        HashVariant hashVariant2 = HashVariant.SHA224;
        hashMap2.put(hashType2, hashVariant2);
        hashMap6.put(hashVariant2, hashType2);


        HashAlgorithm hashType3 = HashAlgorithm.SHA256;
        HashVariant hashVariant3 = HashVariant.SHA256;
        hashMap2.put(hashType3, hashVariant3);
        hashMap6.put(hashVariant3, hashType3);

        HashAlgorithm hashType5 = HashAlgorithm.SHA384;
        HashVariant hashVariant5 = HashVariant.SHA384;
        hashMap2.put(hashType5, hashVariant5);
        hashMap6.put(hashVariant5, hashType5);

        HashAlgorithm hashType4 = HashAlgorithm.SHA512;
        HashVariant hashVariant4 = HashVariant.SHA512;
        hashMap2.put(hashType4, hashVariant4);
        hashMap6.put(hashVariant4, hashType4);

        TwoWayMap biMap2 = new TwoWayMap(
                Collections.unmodifiableMap(hashMap2), Collections.unmodifiableMap(hashMap6)
        );
        hashTypes = biMap2;


        // The key format and key writer are tied to the parameter and key-material classes, the
        // parser and formatter to the type URL; each gets its own Constraints value, 11 through
        // 14.
        keyFormat = new KeyFormat(HmacParameterSet.class, new Constraints(11));

        formatParser = new FormatParser(typeUrlProducer, new Constraints(12));

        keyWriter = new KeyWriter(HmacKeyMaterial.class, new Constraints(13));

        keyFormatter = new KeyFormatter(typeUrlProducer, new Constraints(14));
    }
}
