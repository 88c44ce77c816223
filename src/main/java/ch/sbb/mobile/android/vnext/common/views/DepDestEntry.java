/*
 * Holds a label and a DepDestView.LocationStatus in final fields that the constructor sets once.
 */
package ch.sbb.mobile.android.vnext.common.views;

public final class DepDestEntry {
    public final String label;
    public final DepDestView.LocationStatus destination;

    public DepDestEntry(String label, DepDestView.LocationStatus destination) {
        this.label = label;
        this.destination = destination;
    }
}
