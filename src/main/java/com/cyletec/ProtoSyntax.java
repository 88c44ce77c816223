/*
 * Three syntax kinds in fixed order: proto2, proto3 and editions.
 */
package com.cyletec;

public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
