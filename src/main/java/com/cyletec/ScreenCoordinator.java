/*
 * Abstract base whose subclasses each supply a Coordinator through getCoordinator.
 */
package com.cyletec;

public abstract class ScreenCoordinator {
    public abstract Coordinator getCoordinator();
}
