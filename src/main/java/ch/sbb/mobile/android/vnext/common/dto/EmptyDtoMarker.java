/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ch.sbb.mobile.android.vnext.common.dto;

public final class EmptyDtoMarker {
}
