package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedHelpers {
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

 public static void distributeStart(int totalSpace, int[] size, int[] offsets, boolean reverseInput) {
  int consumedSpace = 0;
  for (int space : size) {
   consumedSpace += space;
  }
  float start = (totalSpace - consumedSpace) / 2.0f;
  if (!reverseInput) {
   int i4 = 0;
   for (int k = 0; k < size.length; k++) {
    int s = size[k];
    offsets[i4] = Math.round(start);
    start += s;
    i4++;
   }
  } else {
   for (int j = size.length - 1; j >= 0; j--) {
    int s = size[j];
    offsets[j] = Math.round(start);
    start += s;
   }
  }
 }

 public static void distributeSpaced(int totalSpace, int[] size, int[] offsets, boolean reverseInput) {
  if (size.length == 0) {
   return;
  }
  int consumedSpace = 0;
  for (int space : size) {
   consumedSpace += space;
  }
  float spacerSize = Math.max(size.length - 1, 1);
  float spacerMultiplier = (totalSpace - consumedSpace) / spacerSize;
  float start = (reverseInput && size.length == 1) ? spacerMultiplier : 0.0f;
  if (!reverseInput) {
   int i4 = 0;
   for (int k = 0; k < size.length; k++) {
    int s = size[k];
    offsets[i4] = Math.round(start);
    start += s + spacerMultiplier;
    i4++;
   }
  } else {
   for (int j = size.length - 1; j >= 0; j--) {
    int s = size[j];
    offsets[j] = Math.round(start);
    start += s + spacerMultiplier;
   }
  }
 }

 public static void rethrowInDebug(Exception exception) {
  if (debug) {
   String format = String.format("", exception);
   throw new zm0(format);
  }
 }

 public static void rethrowInDebugWith(String message, Throwable throwable) {
  if (debug) {
   String format = String.format("", message, throwable);
   throw new zm0(format);
  }
 }

 public static volatile boolean debug;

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

 public abstract int computeSize(int availableSpace, int itemCount, LayoutDirection dp, Dispatcher2 density, int i);

 public Integer resolveDefault(Dispatcher2 density) {
  return null;
 }
}
