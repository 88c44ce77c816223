/*
 * Specializes the proto type adapter base for TransportType by passing its class object.
 */
package com.cyletec;

public class ObjectAdapter extends ProtoTypeAdapter<TransportType> {
  public ObjectAdapter() {
    super(TransportType.class);
  }
}
