/*
 * One class serves several unrelated roles, selected by group and label. Groups 0, 1 and 2 are
 * named constants whose toString is their label. codecStringFor decodes two header bytes into a
 * codec string with group 5. loadLibraries parses label as JSON into libraries and licenses. write
 * records label through TrackerApi.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class OutputPrefixStatus implements Writable {
    /**
     * toString returns the label only for groups 0, 1 and 2. Group 3 comes from the no-argument
     * constructor and group 5 from codecStringFor; both fall back to Object.toString.
     */
    public static final OutputPrefixStatus TINK = new OutputPrefixStatus("TINK", 0);
    public static final OutputPrefixStatus CRUNCHY = new OutputPrefixStatus("CRUNCHY", 0);
    public static final OutputPrefixStatus NO_PREFIX = new OutputPrefixStatus("NO_PREFIX", 0);
    public static final OutputPrefixStatus ENABLED = new OutputPrefixStatus("ENABLED", 1);
    public static final OutputPrefixStatus DISABLED = new OutputPrefixStatus("DISABLED", 1);
    public static final OutputPrefixStatus DESTROYED = new OutputPrefixStatus("DESTROYED", 1);
    public static final OutputPrefixStatus ASSUME_AES_GCM = new OutputPrefixStatus("ASSUME_AES_GCM", 2);
    public static final OutputPrefixStatus ASSUME_XCHACHA20POLY1305 = new OutputPrefixStatus("ASSUME_XCHACHA20POLY1305", 2);
    public static final OutputPrefixStatus ASSUME_CHACHA20POLY1305 = new OutputPrefixStatus("ASSUME_CHACHA20POLY1305", 2);
    public static final OutputPrefixStatus ASSUME_AES_CTR_HMAC = new OutputPrefixStatus("ASSUME_AES_CTR_HMAC", 2);
    public static final OutputPrefixStatus ASSUME_AES_EAX = new OutputPrefixStatus("ASSUME_AES_EAX", 2);
    public static final OutputPrefixStatus ASSUME_AES_GCM_SIV = new OutputPrefixStatus("ASSUME_AES_GCM_SIV", 2);
    public final int group;
    /**
     * Not final. It holds a constant name, a codec string, or the JSON text that loadLibraries
     * reads.
     */
    public String label;

    /**
     * label stays null here, so loadLibraries fails unless label is assigned afterwards.
     */
    public OutputPrefixStatus() {
        this.group = 3;
    }

    public OutputPrefixStatus(String str, int i) {
        this.group = i;
        this.label = str;
    }

    /**
     * Skips two bytes, then reads a header byte and a second byte. The profile is the header's
     * upper seven bits, and the level joins the header's lowest bit with the second byte's top
     * five bits. Profiles 4, 5, 7 and 8 map to dvhe, 9 to dvav and 10 to dav1; any other profile
     * returns null. Example: header 10 and second byte 48 give profile 5 and level 6, so the
     * result is dvhe.05.06.
     */
    public static OutputPrefixStatus codecStringFor(ParsableByteArray parsableByteArray) {
        String str;
        parsableByteArray.skipBytes(2);
        int header = parsableByteArray.readUnsignedByte();
        int i = header >> 1;
        int levelBits = parsableByteArray.readUnsignedByte() >> 3;
        int i2 = header & 1;
        if (i != 4 && i != 5 && i != 7 && i != 8) {
            if (i == 9) {
                str = "dvav";
            } else if (i != 10) {
                return null;
            } else {
                str = "dav1";
            }
        } else {
            str = "dvhe";
        }
        // The level ranges from 0 to 63. For example, low bit 1 with levelBits 3 gives 32 | 3 =
        // 35.
        int i3 = (i2 << 5) | levelBits;
        // Profile and level are written with at least two digits.
        String profileSeparator = i < 10 ? ".0" : ".";
        String levelSeparator = i3 < 10 ? ".0" : ".";
        int capacity = CollectionUtils2.sumLength(profileSeparator.length() + 4 + String.valueOf(i).length(), String.valueOf(i3).length(), levelSeparator);
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(profileSeparator);
        sb.append(i);
        sb.append(levelSeparator);
        sb.append(i3);
        return new OutputPrefixStatus(sb.toString(), 5);
    }

    /**
     * Requires label to be non-null JSON with a licenses object and a libraries array. A null
     * label goes to Logger2.fail. On success, libraries come back sorted and licenses as a set.
     */
    public LibraryData loadLibraries() {
        Iterable empty = EmptyList.INSTANCE;
        String json = this.label;
        if (json != null) {
            TaggedPair pair;
            try {
                JSONObject object = new JSONObject(json);
                // org.json's getJSONObject and getJSONArray throw when the key is missing. That
                // lands in the catch below, so a missing section empties both results rather than
                // just one.
                JSONObject licensesObject = object.getJSONObject("licenses");
                Iterable licenses;
                if (licensesObject == null) {
                    licenses = empty;
                } else {
                    ArrayList list = new ArrayList<>();
                    licenses = list;
                    Iterator<String> iterator = licensesObject.keys();
                    iterator.getClass();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONObject licenseObject = licensesObject.getJSONObject(key);
                        licenseObject.getClass();
                        key.getClass();
                        list.add(new License(Objects.requireNonNull(licenseObject.getString("name")),
                                JsonFields.optString("url", licenseObject), JsonFields.optString("year", licenseObject),
                                JsonFields.optString("spdxId", licenseObject), JsonFields.optString("content", licenseObject), key));
                    }
                }
                int capacity = MapCapacity.of(CollectionsKt.collectionSizeOrDefault(licenses, 10));
                // Whatever MapCapacity.of returns, the map starts with room for at least 16
                // entries.
                int size = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(size);
                for (Object license : licenses) {
                    // LinkedHashMap.put keeps one entry per key, so a later license with a
                    // duplicate key replaces the earlier one.
                    map.put(((License) license).key, license);
                }
                JSONArray librariesArray = object.getJSONArray("libraries");
                // The parser for each library gets the key-to-license map built above.
                MappingFunction parser = new MappingFunction(map, 3);
                Object libraries;
                if (librariesArray == null) {
                    libraries = empty;
                } else {
                    ArrayList list = new ArrayList<>();
                    libraries = list;
                    int length = librariesArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject libraryObject = librariesArray.getJSONObject(i);
                        libraryObject.getClass();
                        list.add(parser.invoke(libraryObject));
                    }
                }
                pair = new TaggedPair(6, libraries, licenses);
            } catch (Throwable e) {
                e.toString();
                pair = new TaggedPair(6, empty, empty);
            }
            List libraryList = (List) pair.first;
            List licenseList = (List) pair.second;
            // Libraries are ordered with the ComparatorFactory(4) comparator, and licenses are
            // turned into a set.
            return new LibraryData(CollectionsKt4.sortedWith(libraryList, new ComparatorFactory(4)), CollectionsKt4.toSet(licenseList));
        }
        Logger2.fail("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
        return null;
    }

    public String toString() {
        switch (this.group) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            default:
                return super.toString();
        }
    }

    /**
     * Records this instance's label with the given TrackerApi; the argument must be a TrackerApi
     * or the cast throws.
     */
    @Override
    public void write(Object obj) {
        ((TrackerApi) obj).record(this.label);
    }
}
