package com.cyletec;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Maps a field to one primary name plus a list of alternate names.
 */
public interface FieldNameStrategy {
    /** Translates a field name.
     *
     * @param f a field to translate the name for.
     * @return the translated name of the field.
     */
    String translateName( Field f);

    /** Get a list of alternate names for the field.
     *
     * @param f a field to find the alternate names for.
     * @return a collection of alternate names for the field.
     */
    List alternateNames( Field f);

}
