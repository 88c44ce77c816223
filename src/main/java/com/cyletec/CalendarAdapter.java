/*
 * Converts a Calendar to and from a JSON object of six int fields, year, month, dayOfMonth,
 * hourOfDay, minute and second, with JSON null mapping to a null Calendar both ways.
 */
package com.cyletec;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarAdapter extends JsonAdapter2 {
    public CalendarAdapter() {
    }

    public final Object read(JsonReader2 jsonReader) throws nj5 {
        if (jsonReader.n0() == JsonToken2.NULL) {
            jsonReader.j0();
            return null;
        }
        jsonReader.d();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;

        // Each pass takes a name and an int value until END_OBJECT; names outside the six are
        // dropped after their value is taken, absent fields stay 0, and a repeated name keeps its
        // last value.
        while (jsonReader.n0() != JsonToken2.END_OBJECT) {
            String fieldName = jsonReader.h0();
            int value = jsonReader.Q();

            switch (fieldName) {
                case "year":
                    year = value;
                    break;
                case "month":
                    month = value;
                    break;
                case "dayOfMonth":
                    dayOfMonth = value;
                    break;
                case "hourOfDay":
                    hourOfDay = value;
                    break;
                case "minute":
                    minute = value;
                    break;
                case "second":
                    second = value;
                    break;
            }
        }
        jsonReader.r();
        // month is passed as stored, so 0 means January and 11 December; the calendar is built in
        // the default time zone, since no zone is written.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    public final void write(JsonWriter2 jsonWriter, Object output) throws IOException {
        // The cast runs before the null check, so a non-Calendar object throws ClassCastException.
        Calendar calendar = (Calendar) output;

        if (calendar == null) {
            jsonWriter.x();
            return;
        }

        jsonWriter.f();
        jsonWriter.v("year");
        // Values come from Calendar.get, so MONTH is zero-based and HOUR_OF_DAY runs 0 to 23,
        // matching what read passes to GregorianCalendar.
        jsonWriter.Q(calendar.get(Calendar.YEAR));
        jsonWriter.v("month");
        jsonWriter.Q(calendar.get(Calendar.MONTH));
        jsonWriter.v("dayOfMonth");
        jsonWriter.Q(calendar.get(Calendar.DAY_OF_MONTH));
        jsonWriter.v("hourOfDay");
        jsonWriter.Q(calendar.get(Calendar.HOUR_OF_DAY));
        jsonWriter.v("minute");
        jsonWriter.Q(calendar.get(Calendar.MINUTE));
        jsonWriter.v("second");
        jsonWriter.Q(calendar.get(Calendar.SECOND));
        jsonWriter.r();
    }
}
