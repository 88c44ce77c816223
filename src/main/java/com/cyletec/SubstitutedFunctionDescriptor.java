/*
 * Describes a synthesized operator function, optionally suspend, which is never external, inline
 * or tailrec, and whose parameter names are not stable. doSubstitute first runs the base
 * substitution. It then takes names carried by the parameter types and, when any differ from the
 * current names, rebuilds the parameters and substitutes a second time through superDoSubstitute,
 * which skips this override.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SubstitutedFunctionDescriptor extends FunctionDescriptorBase {

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    public SubstitutedFunctionDescriptor(Border border, SubstitutedFunctionDescriptor substitutedFunctionDescriptor, Margin margin, boolean isSuspend) {
        // Passes a fixed empty error consumer, the default name and default settings, so each
        // instance differs only in its owner, its source, its margin and the suspend flag.
        super(border, substitutedFunctionDescriptor, ErrorConsumer2.EMPTY, DescriptorNames.DEFAULT_NAME, margin, Defaults8.DEFAULTS);
        isOperator = true;
        this.isSuspend = isSuspend;
        hasStableParameterNames = false;
    }

    @Override
    public final boolean isTailrec() {
        return false;
    }

    @Override
    public final CallableDescriptor createSubstitutedCopy(TypedCollection typedCollection, Margin margin, Border border, RouteResult routeResult, u46 name, Defaults8 defaults8) {
        // These getClass calls act as null checks and throw NullPointerException for null
        // arguments.
        border.getClass();
        margin.getClass();
        typedCollection.getClass();
        // routeResult must be this class or null, otherwise the cast fails; the type collection,
        // name and defaults are not used.
        return new SubstitutedFunctionDescriptor(border, (SubstitutedFunctionDescriptor) routeResult, margin, this.isSuspend);
    }

    @Override
    public final CallableDescriptor doSubstitute(CopyBuilder builder) {
        SubstitutedFunctionDescriptor substituted = (SubstitutedFunctionDescriptor) super.doSubstitute(builder);
        CallableDescriptor result = substituted;
        // A null base result is passed through unchanged.
        if (result == null) {
            return null;
        }
        List<ResponseItem> valueParameters = result.getValueParameters();
        if (!valueParameters.isEmpty()) {
            Iterator<ResponseItem> it = valueParameters.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AbstractTypeSignature type = it.next().getType();
                // Renaming starts only at the first parameter whose type yields a name, and the
                // break at the end stops the outer loop after one rebuild.
                if (ParameterNames.fromType(type) != null) {
                    // Replaces the parameter names with the names carried by the parameter types.
                    Iterable parameters = result.getValueParameters();
                    // Holds one entry per parameter, in order, and the entry is null where the
                    // type carries no name.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                    Iterator it2 = parameters.iterator();
                    while (it2.hasNext()) {
                        AbstractTypeSignature type2 = ((ResponseItem) it2.next()).getType();
                        arrayList.add(ParameterNames.fromType(type2));
                    }
                    // Offset between parameter count and name count; the rebuild subtracts it from
                    // each parameter index to find that parameter's name.
                    int size = result.getValueParameters().size() - arrayList.size();
                    if (size == 0) {
                        List<ResponseItem> valueParameters2 = result.getValueParameters();
                        boolean sameNames = true;
                        Iterator it3 = CollectionsKt.zip(arrayList, valueParameters2).iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            LevelGroup levelGroup = (LevelGroup) it3.next();
                            u46 newName = (u46) levelGroup.first;
                            ResponseItem responseItem = (ResponseItem) levelGroup.second;
                            // Intrinsics.areEqual treats two nulls as equal, so a parameter
                            // without a derived name matches only if its own name is null.
                            if (!Intrinsics.areEqual(newName, responseItem.getName())) {
                                sameNames = false;
                                break;
                            }
                        }
                        if (sameNames) {
                            // When every derived name already equals the current name, the result
                            // is returned without a second substitution.
                            return result;
                        }
                    }
                    Iterable parameters2 = result.getValueParameters();
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters2, 10));
                    Iterator it4 = parameters2.iterator();
                    while (it4.hasNext()) {
                        ResponseItem responseItem2 = (ResponseItem) it4.next();
                        u46 name = responseItem2.getName();
                        int i = responseItem2.index;
                        int i2 = i - size;
                        // Parameters with a negative offset index, or whose derived name is null,
                        // keep their own name. Example: for (a: T1, b: T2), where only T1 yields
                        // x, the names become (x, b).
                        if (i2 >= 0) {
                            u46 replacement = (u46) arrayList.get(i2);
                            if (replacement != null) {
                                name = replacement;
                            }
                        }
                        // Each copy keeps its original index and is tied to the substituted
                        // descriptor.
                        arrayList4.add(responseItem2.copyWith(substituted, name, i));
                    }
                    CopyBuilder copyBuilder = result.newCopyBuilder(Substitution.EMPTY);
                    ArrayList arrayList2 = null;
                    if (!arrayList.isEmpty()) {
                        Iterator it5 = arrayList.iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            if (((u46) it5.next()) != null) {
                                arrayList2 = arrayList;
                                break;
                            }
                        }
                    }
                    // Marked as synthesized when at least one derived name is non-null.
                    copyBuilder.hasSynthesizedNames = arrayList2 != null;
                    copyBuilder.valueParameters = arrayList4;
                    copyBuilder.original = substituted.getOriginal();
                    result = ((SubstitutedFunctionDescriptor) result).superDoSubstitute(copyBuilder);
                    // Null check on the rebuilt descriptor.
                    result.getClass();
                    break;
                }
            }
        }
        return result;
    }

    private CallableDescriptor superDoSubstitute(CopyBuilder builder) {
        // Calls the base substitution directly, so the rebuilt copy is not renamed a second time.
        return super.doSubstitute(builder);
    }
}
