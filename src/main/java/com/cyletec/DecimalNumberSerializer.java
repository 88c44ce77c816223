/*
 * Writes any Number to JSON as a decimal rounded half-up to two places with trailing zeros
 * removed, and writes null as JSON null.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class DecimalNumberSerializer extends JsonSerializer<Number> {
    @Override
    public void serialize(Number number, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        if (number == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The value passes through double: 2.345 becomes 2.35, and 1.50 ends up printed as 1.5.
        BigDecimal bigDecimal = BigDecimal.valueOf(number.doubleValue()).setScale(2, RoundingMode.HALF_UP);
        // A result that rounds to zero, such as -0.001, is rebuilt at scale 0 so it prints as 0
        // and not 0.00.
        if (bigDecimal.signum() == 0) {
            bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        jsonGenerator.writeNumber(bigDecimal);
    }
}
