/*
 * Creates a LoadedItem from a node id and a MAC address string.
 */
package com.cyletec;

public interface Loader {

    LoadedItem create(int nodeId, String macAddress);
}
