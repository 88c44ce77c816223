package com.cyletec;

/**
 * Converts values.
 */
public interface ValueConverter
{
    /**
     * Converts the given value.
     *
     * @param classId the value to convert
     * @return the converted value
     */
    ConversionResult convert(gv0 classId);
}
