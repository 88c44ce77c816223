package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Unmodifiable list of beacons, read from the {@code beacons} JSON property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BeaconList {

    private final List<Beacon2> beacons;

    @JsonCreator
    public BeaconList(@JsonProperty(value = "beacons", required = true) List<Beacon2> beacons) {
        // The copy is presized to the input and later wrapped unmodifiable. Changes to the passed
        // list never reach getBeacons.
        ArrayList<Beacon2> result = new ArrayList<>(beacons.size());
        Iterator<Beacon2> iterator = beacons.iterator();
        while (iterator.hasNext()) {
            // each step consumes one beacon from the iterator
            Utils.addNext(iterator, result);
        }
        this.beacons = Collections.unmodifiableList(result);
    }

    public List<Beacon2> getBeacons() {
        return beacons;
    }
}
