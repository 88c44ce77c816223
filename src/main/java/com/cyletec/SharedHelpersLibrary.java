package com.cyletec;

import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

/*
 * The library half of SharedHelpers moved out of it as it stands: its kotlin-reflect and
 * kotlinx-serialization holders (jt/ft/dxf/eyf/cie), methodSignature (kotlin-reflect JVM method
 * signature), unwrapInline / kindOf (kotlinx-serialization JSON write-mode selection),
 * invalidateMeasure (Compose intrinsic measure policy). No set file calls them, so this file stays
 * out of the build.
 */
final class SharedHelpersLibrary {
 public static final jt jtHolder;
 public static final ft ftHolder;
 public static final dxf typeSystemContext;
 public static final eyf singletonHolder;
 public static final cie cieHolder;

 static {
  jtHolder = new jt();
  ftHolder = new ft();
  typeSystemContext = new dxf(14);
  singletonHolder = new eyf(14);
  cieHolder = new cie(1);
 }

 // Method name, then the parameter descriptors in parentheses, then the return type descriptor.
 public static final String methodSignature(Method method) {
  String name = method.getName();
  Class<?>[] parameterTypes = method.getParameterTypes();
  parameterTypes.getClass();
  StringBuilder result = new StringBuilder();
  result.append(name);
  result.append(ArrayExtensions.M(parameterTypes, "", "(", ")", x86.D, 24));
  Class<?> returnType = method.getReturnType();
  returnType.getClass();
  return result.append(rz7.b(returnType)).toString();
 }

 public static final lr8 unwrapInline(lr8 descriptor, v86 errorFactory) {
  descriptor.getClass();
  errorFactory.getClass();
  mbd g = descriptor.h();
  if (Intrinsics.areEqual(g, or8.d)) {
   iwf.e(descriptor);
   return descriptor;
  }
  return descriptor.isInline() ? unwrapInline(descriptor.i(0), errorFactory) : descriptor;
 }

 public static final void invalidateMeasure(IntrinsicMeasurePolicy intrinsicMeasurePolicy) {
  OwnerLookup.k(intrinsicMeasurePolicy).E();
 }

 public static final pxa kindOf(JsonCodec json, lr8 descriptor) {
  descriptor.getClass();
  mbd g = descriptor.h();
  if (g instanceof cc7) {
   return pxa.POLY_OBJ;
  }
  if (Intrinsics.areEqual(g, v99.e)) {
   return pxa.LIST;
  }
  if (Intrinsics.areEqual(g, v99.f)) {
   lr8 keyDescriptor = unwrapInline(descriptor.i(0), json.valueAdapter);
   mbd g2 = keyDescriptor.h();
   // Map keys must be of a primitive or enum kind.
   if ((g2 instanceof mg7) || Intrinsics.areEqual(g2, pr8.d)) {
    return pxa.MAP;
   }
   json.parserState.getClass();
   throw new MessageException("Value of type '" + keyDescriptor.a() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.h() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
  }
  return pxa.OBJ;
 }

}
