/*
 * Type-system operations over type markers, projections and constructors. They fall into three
 * groups: predicates that classify a type (error, nullable, flexible, captured, intersection,
 * definitely not null), queries for arguments, bounds, supertypes and scopes, and builders that
 * create flexible, captured, intersected or nullability-changed types. Implementations supply all
 * behaviour. markAsStable, markAsNullable, clearCache and setArgument return void, so any effect
 * they have lives in the implementation.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemContext2 {
   boolean isError(ExtendedMarker2 type);

   boolean isUnit(KotlinType type);

   boolean isDenotable(TypeProjection projection);

   boolean isNothing(KotlinType type);

   void markAsStable(ExtendedMarker2 type);

   /**
    * Takes a lower and an upper bound and returns a ClassifierDescriptor rather than a TypeBase.
    */
   ClassifierDescriptor createFlexibleType(ExtendedMarker2 lower, ExtendedMarker2 upper);

   boolean isCaptured(ExtendedMarker2 type);

   TypeBase asCapturedType(SimpleTypeMarker type);

   TypeProjection getArgumentAt(ExtendedMarker2 type, int index);

   TypeProjection getReturnType(DataSource3 source);

   TypeBoundKind getBoundKind(CapturedTypeMarker marker);

   void clearCache(ExtendedMarker2 type);

   boolean isFlexible(ClassifierDescriptor descriptor);

   SimpleTypeMarker lowerBound(SimpleTypeMarker type);

   Direction getVarianceDirection(TypeParameter parameter);

   TypeProjection getArgument(TypeConstructor constructor, int index);

   int countArguments(KotlinType type);

   TypeBase makeDefinitelyNotNull(SimpleTypeMarker type);

   MemberScope getMemberScope(SimpleTypeMarker type);

   /**
    * Takes a raw ArrayList, so element types are not checked at compile time.
    */
   ClassifierDescriptor intersectTypes(ArrayList types);

   /**
    * Variance comes back as an int here, but as a Direction from getVarianceDirection and
    * getBoundsOf.
    */
   int getVariance(SimpleTypeMarker type);

   void markAsNullable(SimpleTypeMarker type);

   boolean areEqualTypes(ExtendedMarker2 first, ExtendedMarker2 second);

   CapturedType getCaptureStatus(ExtendedMarker2 type);

   TypeConstructor getTypeConstructor(ExtendedMarker2 type);

   boolean isIntersection(ExtendedMarker2 type);

   TypeBase createCapturedType(CapturedType captured);

   boolean isDynamic(ExtendedMarker2 type);

   ClassifierDescriptor makeNullable(CapturedTypeMarker marker);

   void setArgument(ExtendedMarker2 type, KotlinType argument);

   Annotations getCustomAnnotations(ExtendedMarker2 type);

   boolean hasRecursion(ExtendedMarker2 type);

   ExtendedMarker2 refineType(ExtendedMarker2 type);

   FlexibleType getFlexibleType(SimpleTypeMarker type);

   boolean isSubtypeOfParameter(TypeParameter parameter, KotlinType type);

   boolean isClassType(CapturedTypeMarker marker);

   boolean isStarProjection(KotlinType type);

   ClassifierDescriptor getUpperBound(TypeProjection projection);

   TypeBase withNullability(ExtendedMarker2 type, boolean nullable);

   boolean isPrimitive(KotlinType type);

   CapturedTypeMarker getConstructor(ExtendedMarker2 type);

   boolean isInline(CapturedTypeMarker marker);

   TypeAliasScope getSupertypes(SimpleTypeMarker type);

   boolean isAny(KotlinType type);

   MemberScope getTypeScope(ExtendedMarker2 type);

   boolean isDefinitelyNotNull(ExtendedMarker2 type);

   /**
    * Takes a TypeBoundKind, the same type that getBoundKind returns for captured markers.
    */
   TypeBase replaceAnnotations(ExtendedMarker2 type, TypeBoundKind kind);

   DeclarationDescriptor getDeclarationDescriptor(CapturedTypeMarker marker);

   boolean isTypeVariable(SimpleTypeMarker type);

   TypeBase asFlexible(SimpleTypeMarker type);

   ClassifierDescriptor getErasedUpperBound(SimpleTypeMarker type);

   boolean isMarkedNullable(SimpleTypeMarker type);

   boolean isSameTypeConstructor(KotlinType first, KotlinType second);

   TypeBase wrapInNullable(FlexibleType type);

   TypeBase makeSimpleType(FlexibleType type);

   Direction getBoundsOf(TypeProjection projection);

   /**
    * Returns a raw Collection, so callers must cast its elements themselves.
    */
   Collection getAllSupertypes(ExtendedMarker2 type);

   TypeParameter getTypeArgumentAt(KotlinType type, int index);

   boolean isFinal(KotlinType type);

   /**
    * Also returns a raw Collection, like getAllSupertypes.
    */
   Collection getOverriddenTypes(KotlinType type);

   TypeProjection getTypeArgument(SimpleTypeMarker type, int index);

   boolean isNullableType(KotlinType type);

   /**
    * Counts per type constructor, while countArguments counts per KotlinType.
    */
   int getVarianceCount(TypeConstructor constructor);
}
