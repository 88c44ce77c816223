/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.cyletec;

public final class Placeholder2 {
}
