/*
 * Final subclass of ConfigBase with no body; it adds nothing and cannot be extended.
 */
package com.cyletec;

public final class DefaultConfig extends ConfigBase {
}
