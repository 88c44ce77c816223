/*
 * Abstract subclass of AbstractBase that adds no members.
 */
package com.cyletec;

public abstract class ProtoLiteBase extends AbstractBase {

}
