package com.cyletec;

/**
 * Single-method factory that builds a TypeParameter from a RequestSpec.
 */
public interface RequestFactory3 {
    TypeParameter create(RequestSpec requestSpec);
}
