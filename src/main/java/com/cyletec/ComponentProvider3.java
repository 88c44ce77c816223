/*
 * Declares one method that builds a component list from a Firebase ComponentRegistrar.
 */
package com.cyletec;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider3 {

    List getComponents(ComponentRegistrar componentRegistrar);
}
