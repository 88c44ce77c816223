package com.cyletec;

/**
 * Stand-in written from its only user (MultiRoleAdapter2, which implements it): no caller reaches
 * a member through this type.
 */
public interface DeclarationVisitor {
}
