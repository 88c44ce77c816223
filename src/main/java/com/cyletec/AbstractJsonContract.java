/*
 * Abstract base that only implements Locatable and adds no members.
 */
package com.cyletec;

public abstract class AbstractJsonContract implements Locatable {
}
