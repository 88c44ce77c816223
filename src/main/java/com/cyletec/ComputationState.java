/*
 * States of a computation: not started, in progress, or found to recurse into itself.
 */
package com.cyletec;

public enum ComputationState {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED
}
