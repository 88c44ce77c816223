/*
 * Models a beacon's identity as a BeaconFormat plus three hex id strings. Subclasses for iBeacon
 * (UUID, major, minor) and Eddystone EID also keep typed fields. fromText and fromBytes choose the
 * subclass by format: IBEACON and EDDYSTONE_EID input is checked and converted, and any other
 * format becomes a GenericIdentifier holding the hex strings. JSON input goes through
 * BeaconIdentifierDeserializer, which reads "type" first and then binds the matching subclass.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = BeaconIdentifier.BeaconIdentifierDeserializer.class)
public abstract class BeaconIdentifier {
    /**
     * JSON keys for the generic ids, shared by the generic getters, the deserializer and the log
     * messages.
     */
    private static final String PRIMARY_ID_KEY = "id1";
    private static final String SECONDARY_ID_KEY = "id2";
    private static final String TERTIARY_ID_KEY = "id3";

    @JsonProperty("type")
    private final BeaconFormat type;

    private final String primaryId;

    private final String secondaryId;

    private final String tertiaryId;

    public BeaconIdentifier(BeaconFormat type, String primaryId, String secondaryId, String tertiaryId) {
        this.type = type;
        this.primaryId = primaryId;
        // Only the secondary and tertiary ids are normalized, with null becoming "", while
        // primaryId is stored as passed.
        this.secondaryId = secondaryId == null ? "" : secondaryId;
        this.tertiaryId = tertiaryId == null ? "" : tertiaryId;
    }

    /**
     * For IBEACON, primaryHex must be 32 UUID hex digits without dashes, and bad length or digits
     * throw rather than return null. EDDYSTONE_EID uses only primaryHex.
     */
    public static BeaconIdentifier fromText(BeaconFormat beaconFormat, String primaryHex, String secondaryHex, String tertiaryHex) {
        if (BeaconFormat.IBEACON == beaconFormat) {
            StringBuilder uuidBuilder = new StringBuilder();
            // Inserts dashes at 8-4-4-4-12 for UUID.fromString, e.g.
            // "00112233445566778899AABBCCDDEEFF" becomes "00112233-4455-6677-8899-AABBCCDDEEFF".
            uuidBuilder.append(primaryHex.substring(0, 8)).append('-')
                    .append(primaryHex.substring(8, 12)).append('-')
                    .append(primaryHex.substring(12, 16)).append('-')
                    .append(primaryHex.substring(16, 20)).append('-')
                    .append(primaryHex.substring(20));
            UUID uuid = UUID.fromString(uuidBuilder.toString());
            // A null major or minor fails with NullPointerException, and "00FF" parses to 255.
            Objects.requireNonNull(secondaryHex);
            int major = Integer.parseInt(secondaryHex, 16);
            Objects.requireNonNull(tertiaryHex);
            return ofIBeacon(uuid, major, Integer.parseInt(tertiaryHex, 16));
        }

        if (BeaconFormat.EDDYSTONE_EID == beaconFormat) {
            return ofEddystoneEid(primaryHex);
        }

        return new GenericIdentifier(beaconFormat, primaryHex, secondaryHex, tertiaryHex);
    }

    /**
     * Unlike fromText, wrong byte lengths for IBEACON or EDDYSTONE_EID return null instead of
     * throwing. primaryBytes must be non-null for every format.
     */
    public static BeaconIdentifier fromBytes(BeaconFormat beaconFormat, byte[] primaryBytes, byte[] secondaryBytes, byte[] tertiaryBytes) {
        if (BeaconFormat.IBEACON == beaconFormat) {
            Objects.requireNonNull(secondaryBytes);
            Objects.requireNonNull(tertiaryBytes);
            return parseIBeaconBytes(primaryBytes, secondaryBytes, tertiaryBytes);
        }

        if (BeaconFormat.EDDYSTONE_EID == beaconFormat) {
            return parseEddystoneEidBytes(primaryBytes);
        }
        // Other formats accept any byte length. A null secondary or tertiary stays null here and
        // becomes "" in the constructor.
        return buildGeneric(beaconFormat, primaryBytes, secondaryBytes, tertiaryBytes);
    }

    public static BeaconIdentifier ofEddystoneEid(String eidHex) {
        return new EddystoneEidIdentifier(eidHex);
    }

    public static BeaconIdentifier ofIBeacon(UUID uuid, int major, int minor) {
        return new IBeaconIdentifier(uuid, major, minor);
    }

    private static BeaconIdentifier parseIBeaconBytes(byte[] uuidBytes, byte[] majorBytes, byte[] minorBytes) {
        if (uuidBytes.length == 16 && majorBytes.length == 2 && minorBytes.length == 2) {
            // ByteBuffer reads big-endian, so bytes 0-7 form the UUID's most significant half.
            ByteBuffer buffer = ByteBuffer.wrap(uuidBytes);
            long mostSigBits = buffer.getLong();
            long leastSigBits = buffer.getLong();
            UUID uuid = new UUID(mostSigBits, leastSigBits);
            // Builds a big-endian unsigned 16-bit value: {0x01, 0x02} gives 258. Masking with 0xFF
            // stops sign extension, so {0xFF, 0xFF} gives 65535, not -1.
            int major = ((majorBytes[0] & 0xFF) << 8) | (majorBytes[1] & 0xFF);
            int minor = ((minorBytes[0] & 0xFF) << 8) | (minorBytes[1] & 0xFF);
            return ofIBeacon(uuid, major, minor);
        }

        Logger2.i("Invalid byte array lengths for iBeacon identifier: expected 16 bytes for " + PRIMARY_ID_KEY + " (UUID), " + "2 bytes for " + SECONDARY_ID_KEY + " (major) and " + "2 bytes for " + TERTIARY_ID_KEY + " (minor)");
        return null;
    }

    /**
     * Writes two uppercase digits per byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF", because a Byte
     * formatted with %X prints unsigned. An empty array gives "".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ENGLISH, "%02X", b));
        }
        return sb.toString();
    }

    private static BeaconIdentifier buildGeneric(BeaconFormat type, byte[] primary, byte[] secondary, byte[] tertiary) {
        return new GenericIdentifier(type, toHex(primary), secondary != null ? toHex(secondary) : null, tertiary != null ? toHex(tertiary) : null);
    }

    private static BeaconIdentifier parseEddystoneEidBytes(byte[] eidBytes) {
        // An EID must be exactly 8 bytes, which gives a 16-character hex string.
        if (eidBytes.length == 8) {
            return ofEddystoneEid(toHex(eidBytes));
        }

        Logger2.i("Invalid byte array length for Eddystone EID identifier: expected 8 bytes for EID");
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same runtime class, so an IBeaconIdentifier never equals a
        // GenericIdentifier with identical strings. Subclass fields are left out because the base
        // strings are derived from them.
        if (o == null || getClass() != o.getClass()) return false;
        BeaconIdentifier that = (BeaconIdentifier) o;
        return type == that.type && primaryId.equals(that.primaryId) && secondaryId.equals(that.secondaryId) && tertiaryId.equals(that.tertiaryId);
    }

    public String primaryId() {
        return primaryId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, primaryId, secondaryId, tertiaryId);
    }

    public String secondaryId() {
        return secondaryId;
    }

    public String tertiaryId() {
        return tertiaryId;
    }

    public BeaconFormat getType() {
        return type;
    }

    /**
     * NON_EMPTY drops empty id2 and id3 from output, so a null secondary or tertiary round-trips
     * as absent.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public static final class GenericIdentifier extends BeaconIdentifier {
        public GenericIdentifier(BeaconFormat type, String primaryHex, String secondaryHex, String tertiaryHex) {
            super(type, primaryHex, secondaryHex, tertiaryHex);
        }

        /**
         * These overrides return the base values unchanged and attach the id1, id2 and id3 JSON
         * names.
         */
        @JsonProperty(PRIMARY_ID_KEY)
        @Override
        public String primaryId() {
            return super.primaryId();
        }

        @JsonProperty(SECONDARY_ID_KEY)
        @Override
        public String secondaryId() {
            return super.secondaryId();
        }

        @JsonProperty(TERTIARY_ID_KEY)
        @Override
        public String tertiaryId() {
            return super.tertiaryId();
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = IBeaconIdentifier.class)
    public static class IBeaconIdentifier extends BeaconIdentifier {
        @JsonProperty("uuid")
        @JsonSerialize(using = UuidSerializer.class)
        private final UUID uuid;

        @JsonProperty("major")
        private final int major;

        @JsonProperty("minor")
        private final int minor;

        @JsonCreator
        public IBeaconIdentifier(@JsonProperty(required = true, value = "uuid") UUID uuid, @JsonProperty(required = true, value = "major") int major, @JsonProperty(required = true, value = "minor") int minor) {
            // Derives the base strings: the UUID is uppercased without dashes, and major and minor
            // become at least four uppercase hex digits, e.g. 258 becomes "0102". A null uuid
            // throws here.
            super(BeaconFormat.IBEACON, uuid.toString().toUpperCase(Locale.ENGLISH).replace("-", ""), String.format(Locale.ENGLISH, "%04X", major), String.format(Locale.ENGLISH, "%04X", minor));
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
        }

        public int getMajor() {
            return major;
        }

        public int getMinor() {
            return minor;
        }

        public UUID getUuid() {
            return uuid;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = EddystoneEidIdentifier.class)
    public static final class EddystoneEidIdentifier extends BeaconIdentifier {
        @JsonProperty("eid")
        private final String eid;

        @JsonCreator
        public EddystoneEidIdentifier(@JsonProperty(required = true, value = "eid") String eidHex) {
            // The EID string serves as both primaryId and eid, and id2 and id3 stay empty.
            super(BeaconFormat.EDDYSTONE_EID, eidHex, null, null);
            this.eid = eidHex;
        }

        public String getEid() {
            return eid;
        }
    }

    public static final class BeaconIdentifierDeserializer extends JsonDeserializer<BeaconIdentifier> {

        @Override
        public BeaconIdentifier deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            ObjectCodec codec = p.getCodec();
            // Reads the whole object as a tree so "type" can be checked before choosing how to
            // bind the rest.
            JsonNode root = codec.readTree(p);
            JsonNode typeNode = root.get("type");
            // A missing or non-text "type", such as a number, is rejected before enum conversion.
            if (typeNode == null || !typeNode.isTextual()) {
                throw new JsonMappingException(p, "Missing or invalid 'type' field for BeaconIdentifier deserialization", p.getCurrentLocation());
            }

            BeaconFormat beaconType = codec.treeToValue(typeNode, BeaconFormat.class);
            switch (beaconType) {
                case IBEACON:
                    // The full tree, "type" included, is rebound, and the subclasses ignore
                    // unknown keys but require their own fields.
                    return codec.treeToValue(root, IBeaconIdentifier.class);
                case EDDYSTONE_EID:
                    return codec.treeToValue(root, EddystoneEidIdentifier.class);
                default:
                    // Only an absent id1 key is rejected, and a present value is read with asText,
                    // so a number 5 becomes "5".
                    String primaryId = root.has(PRIMARY_ID_KEY) ? root.get(PRIMARY_ID_KEY).asText() : null;
                    if (primaryId == null) {
                        throw new JsonMappingException(p, "Missing 'id1' field for BeaconIdentifier deserialization", p.getCurrentLocation());
                    }
                    String secondaryId = root.has(SECONDARY_ID_KEY) ? root.get(SECONDARY_ID_KEY).asText() : null;
                    // An absent id2 or id3 becomes null here and "" in the constructor.
                    String tertiaryId = root.has(TERTIARY_ID_KEY) ? root.get(TERTIARY_ID_KEY).asText() : null;

                    return new GenericIdentifier(beaconType, primaryId, secondaryId, tertiaryId);
            }
        }
    }
}
