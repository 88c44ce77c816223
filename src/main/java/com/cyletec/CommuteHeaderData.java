/*
 * Immutable value holder for a commute header: endpoints, return and paused flags, weekdays,
 * message, severity, an optional occurrence weekday, earliest and latest strings, and an optional
 * real-time message. The constructor null-checks departure, destination, weekdays, severity,
 * earliest and latest, but not the other three. equals, hashCode and toString each cover all
 * eleven fields in declaration order.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;

import java.time.DayOfWeek;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteHeaderData {
    public final String departure;
    public final String destination;
    public final boolean isReturnType;
    public final boolean paused;
    public final List<DayOfWeek> daysOfWeek;
    public final String message;
    public final Severity severity;
    public final DayOfWeek occurrenceDayOfWeek;
    public final String earliest;
    public final String latest;
    public final RealTimeMessage realtimeMessage;

    public CommuteHeaderData(String departure, String destination, boolean isReturnType, boolean paused, List daysOfWeek, String message, Severity severity, DayOfWeek dayOfWeek, String earliest, String latest, RealTimeMessage realTimeMessage) {
        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails before any field is assigned.
        departure.getClass();
        destination.getClass();
        daysOfWeek.getClass();
        severity.getClass();
        earliest.getClass();
        latest.getClass();
        this.departure = departure;
        this.destination = destination;
        this.isReturnType = isReturnType;
        this.paused = paused;
        this.daysOfWeek = daysOfWeek;
        this.message = message;
        this.severity = severity;
        this.occurrenceDayOfWeek = dayOfWeek;
        this.earliest = earliest;
        this.latest = latest;
        this.realtimeMessage = realTimeMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommuteHeaderData)) {
            return false;
        }
        CommuteHeaderData commuteHeaderData = (CommuteHeaderData) other;
        // Strings, the weekday list and the real-time message compare by value through areEqual,
        // which treats two nulls as equal; the enums compare by identity, which also covers a null
        // occurrence day.
        return Intrinsics.areEqual(this.departure, commuteHeaderData.departure) && Intrinsics.areEqual(this.destination, commuteHeaderData.destination) && this.isReturnType == commuteHeaderData.isReturnType && this.paused == commuteHeaderData.paused && Intrinsics.areEqual(this.daysOfWeek, commuteHeaderData.daysOfWeek) && this.message.equals(commuteHeaderData.message) && this.severity == commuteHeaderData.severity && this.occurrenceDayOfWeek == commuteHeaderData.occurrenceDayOfWeek && Intrinsics.areEqual(this.earliest, commuteHeaderData.earliest) && Intrinsics.areEqual(this.latest, commuteHeaderData.latest) && Intrinsics.areEqual(this.realtimeMessage, commuteHeaderData.realtimeMessage);
    }

    @Override
    public final int hashCode() {
        // Folds the first six fields through the combine helpers with multiplier 31, starting from
        // departure's hash times 31.
        int result = Utils.combineStringHash(Utils.combineListHash(Utils.combineBoolHash(Utils.combineBoolHash(Utils.combineStringHash(this.departure.hashCode() * 31, 31, this.destination), 31, this.isReturnType), 31, this.paused), 31, this.daysOfWeek), 31, this.message);
        // Severity is added and the sum is multiplied by 31; a null occurrence day contributes 0
        // on the next step.
        int withSeverity = (this.severity.hashCode() + result) * 31;
        DayOfWeek dayOfWeek = this.occurrenceDayOfWeek;
        int withTimes = Utils.combineStringHash(Utils.combineStringHash((withSeverity + (dayOfWeek == null ? 0 : dayOfWeek.hashCode())) * 31, 31, this.earliest), 31, this.latest);
        RealTimeMessage realTimeMessage = this.realtimeMessage;
        // The real-time message is added last with no final multiply; null contributes 0, so equal
        // objects with absent optional fields hash alike.
        return withTimes + (realTimeMessage == null ? 0 : realTimeMessage.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text such as CommuteHeaderData(departure=..., destination=...,
        // isReturnType=false, ...), with fields in declaration order.
        StringBuilder builder = Utils.buildFive("CommuteHeaderData(departure=", this.departure, ", destination=", this.destination, ", isReturnType=");
        builder.append(this.isReturnType);
        builder.append(", paused=");
        builder.append(this.paused);
        builder.append(", daysOfWeek=");
        builder.append(this.daysOfWeek);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", severity=");
        builder.append(this.severity);
        builder.append(", occurrenceDayOfWeek=");
        builder.append(this.occurrenceDayOfWeek);
        builder.append(", earliest=");
        // Appends earliest, the latest label and value, and the realtimeMessage label in one call
        // before the real-time message itself.
        TextBuilders.appendAll(builder, this.earliest, ", latest=", this.latest, ", realtimeMessage=");
        builder.append(this.realtimeMessage);
        builder.append(")");
        return builder.toString();
    }
}
