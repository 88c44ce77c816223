/*
 * JSON adapter for numbers chosen by mode: 0 reads and writes Double, 1 reads and writes Float,
 * and any other mode skips the value on read and writes null. In modes 0 and 1 a JSON null reads
 * as null and a null value is written as JSON null.
 */
package com.cyletec;

import java.io.IOException;

public final class NumberTypeAdapter extends JsonAdapter2 {
    public final int mode;

    public NumberTypeAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final Object read(JsonReader2 jsonReader) throws JsonReadException {
        Number number = null;
        switch (this.mode) {
            case 0:
                if (jsonReader.peek() == JsonToken2.NULL) {
                    jsonReader.nextNull();
                } else {
                    number = Double.valueOf(jsonReader.nextDouble());
                }
                return number;
            case 1:
                if (jsonReader.peek() == JsonToken2.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Read as a double, then narrowed to float, so precision beyond float is lost.
                    number = Float.valueOf((float) jsonReader.nextDouble());
                }
                return number;
            default:
                // Consumes the whole value so the reader stays positioned after it; the result is
                // always null.
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            // Only mode 2 gives its own name; every other mode uses the inherited text.
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    jsonWriter2.writeNull();
                    break;
                } else {
                    double dDoubleValue = number.doubleValue();
                    // The value passes checkValidFloatingPoint before anything is written.
                    JsonMapper2.checkValidFloatingPoint(dDoubleValue);
                    jsonWriter2.writeDouble(dDoubleValue);
                    break;
                }
            case 1:
                Number number2 = (Number) obj;
                if (number2 == null) {
                    jsonWriter2.writeNull();
                    break;
                } else {
                    float fFloatValue = number2.floatValue();
                    JsonMapper2.checkValidFloatingPoint(fFloatValue);
                    // Non-Float numbers are replaced by their float value, so a Double 0.1 is
                    // written as the Float 0.1f rather than as the double.
                    if (!(number2 instanceof Float)) {
                        number2 = Float.valueOf(fFloatValue);
                    }
                    jsonWriter2.writeNumber(number2);
                    break;
                }
            default:
                jsonWriter2.writeNull();
                break;
        }
    }
}
