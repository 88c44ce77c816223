/*
 * Gives a Firebase ObjectEncoder its own name here, adding no members.
 */
package com.cyletec;

public interface DataSourceProvider extends com.google.firebase.encoders.ObjectEncoder {
}
