package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds enum constants by their toString() form.
 */
public final class EnumLookup {

    private EnumLookup() {
    }

    public static <E extends Enum<E>> Map<String, E> toNameMap(E[] values) {
        Map<String, E> names = new HashMap<>();
        for (E value : values) {
            names.put(value.toString(), value);
        }
        return Collections.unmodifiableMap(names);
    }

    /**
     * @throws IllegalArgumentException when no constant has this name
     */
    public static <E extends Enum<E>> E lookup(Map<String, E> names, String name) {
        E value = names.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No constant named " + name);
        }
        return value;
    }
}
