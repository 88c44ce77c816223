/*
 * Declares getting and setting a VibeJourney and estimating a ChargeItem at a location and time.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.journey.VibeJourney;

import java.time.LocalDateTime;

public interface JourneyHolder {
    VibeJourney getJourney();

    ChargeItem estimateAt(Location location, LocalDateTime localDateTime);

    void setJourney(VibeJourney vibeJourney);
}
