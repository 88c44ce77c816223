/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package com.cyletec;

public abstract class AbstractBaseStub {}
