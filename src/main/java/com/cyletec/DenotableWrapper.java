/*
 * Wraps the not-null form of a type that was nullable, and builds such forms for simple and
 * flexible types. Copying operations rebuild the wrapper around the delegate's result.
 */
package com.cyletec;

public final class DenotableWrapper
extends SimpleWrapper implements NullabilityAware {
   public final ObjectNode2 delegate;

   public DenotableWrapper(ObjectNode2 delegate) {
      this.delegate = delegate;
   }

   @Override public ObjectNode2 getDelegate() {
      return delegate;
   }

   @Override public SimpleWrapper wrap(ObjectNode2 delegate) {
      return new DenotableWrapper(delegate);
   }

   @Override public boolean isDelegateEnabled() {
      return false;
   }

   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override public ClassifierDescriptor withNotNullableType(ScopeBase type) {
      ClassifierDescriptor descriptor = type.getTypeConstructor();
      // Types that are neither nullable nor definitely not-null are returned unchanged.
      if (!(TypeUtils.isNullableType(descriptor) || TypeUtils.isDefinitelyNotNullType(descriptor))) {
         return descriptor;
      }
      if (descriptor instanceof ObjectNode2) {
         ObjectNode2 simpleType = (ObjectNode2) descriptor;
         ObjectNode2 notNullType = simpleType.makeNullable(false);
         // Only a simple type that was nullable gets wrapped; one that is already definitely
         // not-null is returned bare.
         return TypeUtils.isNullableType(simpleType) ? new DenotableWrapper(notNullType) : notNullType;
      }
      else if (descriptor instanceof FlexibleType) {
         FlexibleType flexibleType = (FlexibleType) descriptor;
         ObjectNode2 upper = flexibleType.upperBound;
         ObjectNode2 lowerNotNull = flexibleType.lowerBound.makeNullable(false);
         // Each bound is made not-null and wrapped on its own, depending on whether that bound was
         // nullable. Both bounds are then joined by commonSupertype, and the original annotations
         // are copied onto the result.
         ObjectNode2 lower = TypeUtils.isNullableType(flexibleType.lowerBound)
                                      ? new DenotableWrapper(lowerNotNull) : lowerNotNull;
         ObjectNode2 upperNotNull = upper.makeNullable(false);
         ClassifierDescriptor notNullableFlexibleType = FlexibleTypesReflect.commonSupertype(
                 lower,
                 TypeUtils.isNullableType(upper) ? new DenotableWrapper(upperNotNull) : upperNotNull);
         return TypeFactory2.withAnnotations(notNullableFlexibleType, TypeFactory2.getAnnotations(descriptor));
      }
      else {
         // Any other kind of descriptor is reported, and null is returned.
         ArgumentChecker.reportIncorrectType(descriptor, "Incorrect type: ");
         return null;
      }
   }

   @Override public ObjectNode2 makeNullable(boolean newAttributes) {
      // Asking for the nullable form unwraps to the delegate's nullable form; asking for the
      // not-null form keeps this wrapper.
      return newAttributes ? delegate.makeNullable(true) : this;
   }

   @Override public ObjectNode2 replaceAttributes(ClassifierSet attributes) {
      // Keeps the wrapper around the delegate's updated copy.
      return new DenotableWrapper(delegate.replaceAttributes(attributes));
   }

   @Override public ClassifierDescriptor replaceClassifier(ClassifierSet classifier) {
      return new DenotableWrapper(delegate.replaceAttributes(classifier));
   }

}
