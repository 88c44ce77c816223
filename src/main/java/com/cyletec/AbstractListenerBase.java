/*
 * Abstract base that implements StateHolder2 and adds no members.
 */
package com.cyletec;

public abstract class AbstractListenerBase implements StateHolder2 {
}
