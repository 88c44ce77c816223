/*
 * Names a javax.inject Provider as its own type, adding no members.
 */
package com.cyletec;
import javax.inject.Provider;

public interface ViewportSource extends Provider {}
