/*
 * Final class that declares no fields, constructors or methods of its own.
 */
package com.cyletec;

public final class Placeholder {
}
