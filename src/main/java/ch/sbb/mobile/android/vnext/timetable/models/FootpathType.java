/*
 * Plain enum of four constants with no fields or behaviour.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

public enum FootpathType {
    BEGINNING,
    END,
    BOTH,
    ELSEWHERE;
}
