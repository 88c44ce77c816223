/*
 * Unrelated static helpers. One compares two callables' parameters, mapping each through a
 * resolver that treats some one-argument remove methods specially. Two wrap a Compose Modifier
 * fold in composer groups. One matches a string against a single-star wildcard. One writes a
 * ValueSet into the first slot record of each anchored group.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class MemberUtils {
  public static final ValuePool sharedPool = new ValuePool(16);

  public static boolean hasDifferentRemoveResult(CallableDescriptor descriptor, CallableDescriptor other) {
    descriptor.getClass();
    other.getClass();
    // Only a Java method compared against a RouteResult is checked; every other pairing returns
    // false.
    if ((other instanceof JavaMethodDescriptor) && (descriptor instanceof RouteResult)) {
      JavaMethodDescriptor javaMethod = (JavaMethodDescriptor) other;
      javaMethod.valueParameters().size();
      RouteResult function = (RouteResult) descriptor;
      function.valueParameters().size();
      List<ResponseItem> javaParams = javaMethod.original().valueParameters();
      javaParams.getClass();
      List<ResponseItem> functionParams = function.original().valueParameters();
      functionParams.getClass();
      // zip stops at the shorter parameter list, so extra parameters on either side are never
      // compared.
      for (Pair pair : (ArrayList<Pair>) CollectionsKt.zip(javaParams, functionParams)) {
        ResponseItem param = (ResponseItem) pair.getFirst();
        ResponseItem otherParam = (ResponseItem) pair.getSecond();
        RouteResult otherFunction = (RouteResult) other;
        param.getClass();
        boolean isPrimitive = resolveRemoveParamType(otherFunction, param) instanceof PrimitiveOrVoidDescriptor;
        otherParam.getClass();
        // Returns true as soon as exactly one side of a pair maps to a primitive or void
        // descriptor.
        if (isPrimitive != (resolveRemoveParamType(function, otherParam) instanceof PrimitiveOrVoidDescriptor)) {
          return true;
        }
      }
    }
    return false;
  }

  public static final Modifier rememberCachedValue(Composer composer, Modifier modifier) {
    // When contains reports the COMPOSED key, the modifier is returned unchanged with no group
    // opened; otherwise it is folded from Modifier.Companion inside a keyed group.
    if (modifier.contains(ComposerKeys.COMPOSED)) {
      return modifier;
    }
    ((Composer) composer).beginGroup((Object) null, 1219399079, (Object) null, 0);
    Modifier cached = (Modifier) modifier.foldWith(new ComposeLambda2(composer, 4), Modifier.Companion);
    ((Composer) composer).endReplaceGroup();
    return cached;
  }

  public static final Modifier rememberCachedValueWithKey(Composer composer, Modifier modifier) {
    Composer composerImpl = (Composer) composer;
    // Wraps the call in its own replace group, closed again before returning.
    composerImpl.startReplaceGroup(439770924);
    Modifier cached = rememberCachedValue(composerImpl, modifier);
    composerImpl.endReplaceGroup();
    return cached;
  }

  public static TypeDescriptor resolveRemoveParamType(RouteResult function, ResponseItem parameter) {
    function.getClass();
    boolean isRemove = Intrinsics.areEqual(((Named) function).getName().asString(), "remove");
    ParamMode mode = ParamMode.DEFAULT;
    AnnotationContext annotationContext2 = null;
    // Special case: a method named remove with one parameter, not declared directly in a module
    // and not flagged by isSpecialCase.
    if (isRemove && function.valueParameters().size() == 1 && !(ResponseConstants.resolveOriginal(function).containingDeclaration() instanceof ModuleDescriptor) && !DescriptorHelper.isSpecialCase(function)) {
      List<ResponseItem> originalParams = function.original().valueParameters();
      originalParams.getClass();
      ScopeBase type = ((ResponseItem) CollectionsKt.first(originalParams)).getType();
      type.getClass();
      TypeUsage usage = TypeUsage.COMMON;
      TypeDescriptor firstType = (TypeDescriptor) LifecycleCollector.mapType(type, usage, mode);
      PrimitiveOrVoidDescriptor primitive = firstType instanceof PrimitiveOrVoidDescriptor ? (PrimitiveOrVoidDescriptor) firstType : null;
      // The special case goes on only when the first original parameter maps to an int primitive
      // and an override can be found.
      if ((primitive != null ? primitive.primitiveType : null) == PrimitiveType.INT) {
        RouteResult childRemoveFunction = OverrideFinder.findOverride(function);
        if (childRemoveFunction != null) {
          List<ResponseItem> childParams = childRemoveFunction.original().valueParameters();
          childParams.getClass();
          ScopeBase childType = ((ResponseItem) CollectionsKt.first(childParams)).getType();
          childType.getClass();
          TypeDescriptor childFirstType = (TypeDescriptor) LifecycleCollector.mapType(childType, usage, mode);
          DeclarationDescriptor declaration = childRemoveFunction.containingDeclaration();
          declaration.getClass();
          FqName fqName = DescriptorUtils.fqNameOf(declaration);
          fqName.getClass();
          // If that override lives in the REFERENCE class and takes java/lang/Object, the
          // parameter is mapped in its nullable form instead of its declared form.
          if (fqName.equals(FqNames.REFERENCE.toFqName()) && (childFirstType instanceof ObjectDescriptor) && ((ObjectDescriptor) childFirstType).internalName.equals("java/lang/Object")) {
            ScopeBase parameterType = parameter.getType();
            parameterType.getClass();
            return (TypeDescriptor) LifecycleCollector.mapType(TypeUtils.withNullability(parameterType, true), TypeUsage.COMMON, mode);
          }
        }
      }
    }
    // Methods with other than one parameter always get the plain mapping.
    if (function.valueParameters().size() != 1) {
      ScopeBase parameterType = parameter.getType();
      parameterType.getClass();
      return (TypeDescriptor) LifecycleCollector.mapType(parameterType, TypeUsage.COMMON, mode);
    }
    DeclarationDescriptor container = function.containingDeclaration();
    AnnotationContext annotationContext = container instanceof AnnotationContext ? (AnnotationContext) container : null;
    if (annotationContext == null) {
      ScopeBase parameterType = parameter.getType();
      parameterType.getClass();
      return (TypeDescriptor) LifecycleCollector.mapType(parameterType, TypeUsage.COMMON, mode);
    }
    List<ResponseItem> params = function.valueParameters();
    params.getClass();
    TypeClassifier classifier = ((ResponseItem) CollectionsKt.first(params)).getType().typeConstructor().declaration();
    if (classifier instanceof AnnotationContext) {
      annotationContext2 = (AnnotationContext) classifier;
    }
    // Falls back to the plain mapping unless the single parameter's classifier is a class, the
    // container has a mapped class, and both names match.
    if (annotationContext2 == null || DescriptorHelper.mappedClassOf(annotationContext) == null || !ResponseConstants.nameOf(annotationContext).equals(ResponseConstants.nameOf(annotationContext2))) {
      ScopeBase parameterType = parameter.getType();
      parameterType.getClass();
      return (TypeDescriptor) LifecycleCollector.mapType(parameterType, TypeUsage.COMMON, mode);
    }
    ScopeBase parameterType = parameter.getType();
    parameterType.getClass();
    return (TypeDescriptor) LifecycleCollector.mapType(TypeUtils.withNullability(parameterType, true), TypeUsage.COMMON, mode);
  }

  public static final boolean matchesWildcard(String pattern, String input) {
    pattern.getClass();
    input.getClass();
    int starIndex = StringsKt.indexOf(pattern, "*", 0, false);
    // Only the first star counts, and anything after it is ignored. A leading star matches
    // everything, and no star means exact equality. For pattern "a*b", the star is at index 1, so
    // the prefix is "a" and "ax" matches.
    return starIndex == 0 || (starIndex == -1 && pattern.equals(input)) || (starIndex > 0 && StringsKt.startsWith(input, pattern.substring(0, starIndex), false));
  }

  public static void setSlotValues(LayoutDirection writer, List list, ValueSet valueSet) {
    if (!list.isEmpty()) {
      int size = list.size();
      for (int i = 0; i < size; i++) {
        int index = writer.anchorIndex((MeasureRule) list.get(i));
        int address = writer.toAddress(index);
        int dataIndex = writer.dataIndex(writer.groups, address);
        // A group has a slot only when its data index is below the next group's slot start;
        // otherwise Defaults9.CONFIG stands in and is skipped by the type check below.
        Object value = dataIndex < writer.slotIndex(writer.groups, writer.toAddress(index + 1)) ? writer.slots[writer.dataAddress(dataIndex)] : Defaults9.CONFIG;
        ComposerRecord composerRecord = value instanceof ComposerRecord ? (ComposerRecord) value : null;
        if (composerRecord != null) {
          composerRecord.values = valueSet;
        }
      }
    }
  }
}
