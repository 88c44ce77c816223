package com.cyletec;

import android.net.Uri;
import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parcel read and write helpers of the model classes. Parcelables are written as
 * {@link Parcel#writeParcelable} does (class name, then content), so they read back by creator or
 * by class; other nullable values are written behind an int marker (1 present, 0 absent); enums
 * travel by name, instants as epoch seconds and nanos.
 */
public final class ParcelUtils {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    public static <T extends Parcelable> void writeParcelable(Parcel dest, int flags, T value) {
        dest.writeParcelable(value, flags);
    }

    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readString() != null ? creator.createFromParcel(in) : null;
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader());
    }

    public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, int flags, T value) {
        writeParcelable(dest, flags, value);
    }

    public static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return readParcelable(in, creator);
    }

    public static <T extends Parcelable> void writeTypedObject(Parcel dest, int flags, T value) {
        writeParcelable(dest, flags, value);
    }

    public static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> creator) {
        return readParcelable(in, creator);
    }

    public static <T extends Parcelable> void writeNullableTypedObject(Parcel dest, int flags, T value) {
        writeParcelable(dest, flags, value);
    }

    public static <T> T readNullableTypedObject(Parcel in, Parcelable.Creator<T> creator) {
        return readParcelable(in, creator);
    }

    public static <T extends Parcelable> void writeOptionalParcelable(Parcel dest, int flags, T value) {
        writeParcelable(dest, flags, value);
    }

    public static <T> T readOptionalParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return readParcelable(in, creator);
    }

    public static <T> T readParcelableOrNull(Parcel in, Parcelable.Creator<T> creator) {
        return readParcelable(in, creator);
    }

    public static void writeUri(Parcel dest, int flags, Uri uri) {
        writeParcelable(dest, flags, uri);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, int flags, List<T> list) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(list.size());
        for (T item : list) {
            writeParcelable(dest, flags, item);
        }
    }

    public static <T> void readTypedList(List<T> out, Parcel in, Parcelable.Creator<T> creator) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            out.add(readParcelable(in, creator));
        }
    }

    public static void writeEnum(Parcel dest, Enum<?> value) {
        dest.writeString(value == null ? null : value.name());
    }

    public static <E extends Enum<E>> E readEnum(Parcel in, Class<E> type) {
        String name = in.readString();
        return name == null ? null : Enum.valueOf(type, name);
    }

    public static void writeNullableEnum(Parcel dest, Enum<?> value) {
        writeEnum(dest, value);
    }

    public static <E extends Enum<E>> E readNullableEnum(Parcel in, Class<E> type) {
        return readEnum(in, type);
    }

    public static void writeStopType(Parcel dest, Enum<?> value) {
        writeEnum(dest, value);
    }

    public static <E extends Enum<E>> E readStopType(Parcel in, Class<E> type) {
        return readEnum(in, type);
    }

    public static void writeEnumSet(Parcel dest, Collection<? extends Enum<?>> values) {
        if (values == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(values.size());
        for (Enum<?> value : values) {
            writeEnum(dest, value);
        }
    }

    public static <E extends Enum<E>> Set<E> readEnumSet(Parcel in, Class<E> type) {
        EnumSet<E> set = EnumSet.noneOf(type);
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            E value = readEnum(in, type);
            if (value != null) {
                set.add(value);
            }
        }
        return set;
    }

    public static void writeEnumCollection(Parcel dest, Collection<? extends Enum<?>> values) {
        writeEnumSet(dest, values);
    }

    public static <E extends Enum<E>> Collection<E> readEnumCollection(Parcel in, Class<E> type) {
        return readEnumSet(in, type);
    }

    public static <K extends Enum<K>, V extends Enum<V>> void writeEnumSetMap(Parcel dest, Map<K, Set<V>> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<K, Set<V>> entry : map.entrySet()) {
            writeEnum(dest, entry.getKey());
            writeEnumSet(dest, entry.getValue());
        }
    }

    public static <K extends Enum<K>, V extends Enum<V>> Map<K, Set<V>> readEnumSetMap(Parcel in, Class<K> keyType, Class<V> valueType) {
        Map<K, Set<V>> map = new HashMap<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            K key = readEnum(in, keyType);
            map.put(key, readEnumSet(in, valueType));
        }
        return map;
    }

    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        Map<String, String> map = new HashMap<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, in.readString());
        }
        return map;
    }

    public static void writeInstant(Parcel dest, Instant value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(value.getEpochSecond());
            dest.writeInt(value.getNano());
        }
    }

    public static Instant readInstant(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        long seconds = in.readLong();
        return Instant.ofEpochSecond(seconds, in.readInt());
    }

    public static void writeNullableInstant(Parcel dest, Instant value) {
        writeInstant(dest, value);
    }

    public static Instant readNullableInstant(Parcel in) {
        return readInstant(in);
    }

    public static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }
    }

    public static Integer readInteger(Parcel in) {
        return in.readInt() != 0 ? in.readInt() : null;
    }

    public static void writeNullableInteger(Parcel dest, Integer value) {
        writeInteger(dest, value);
    }

    public static Integer readNullableInteger(Parcel in) {
        return readInteger(in);
    }

    public static void writeLong(Parcel dest, Long value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(value);
        }
    }

    public static Long readLong(Parcel in) {
        return in.readInt() != 0 ? in.readLong() : null;
    }

    public static void writeNullableDouble(Parcel dest, Double value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(value);
        }
    }

    public static Double readNullableDouble(Parcel in) {
        return in.readInt() != 0 ? in.readDouble() : null;
    }

    public static void writeNullableFloat(Parcel dest, Float value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeFloat(value);
        }
    }

    public static Float readNullableFloat(Parcel in) {
        return in.readInt() != 0 ? in.readFloat() : null;
    }

    public static void writeBoolean(Parcel dest, boolean value) {
        dest.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel in) {
        return in.readInt() != 0;
    }

    public static Iterator writeSizeAndIterate(List list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }

    public static Object unmarshall(byte[] bytes, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void checkDataEnd(Parcel data) {
        enforceNoDataAvail(data);
    }

    public static void enforceNoDataAvail(Parcel data) {
        int available = data.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }
}
