/*
 * Wraps another ClassifierScope, either built on demand through a storage manager's LazyValue
 * (mode 0) or passed in directly (mode 1). Name sets and classifier lookups go to the delegate
 * unchanged in both modes. In mode 1, contributed functions, variables and the callable part of
 * contributed descriptors pass through TicketUtils3.filterGroups with a ScopeSelectors key before
 * being returned; mode 0 returns the delegate's collections as they are. getUnwrappedDelegate
 * follows nested LazyMemberScope wrappers down to the innermost scope.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class LazyMemberScope implements ClassifierScope {
    // 0: the delegate is computed lazily, 1: the delegate is wrapped directly
    public final int mode;
    /**
     * Holds a LazyValue in mode 0 and the ClassifierScope itself in mode 1; getDelegate casts
     * according to mode, so the two must stay matched.
     */
    public final Object delegate;

    public LazyMemberScope(StorageManager2 storageManager, Function0 computation) {
        this.mode = 0;
        // Fails fast with NullPointerException on a null storage manager.
        storageManager.getClass();
        // The computation is not called here; it is wrapped in LazyTransform and LazyValue and
        // reached later through LazyValue.invoke() in getDelegate.
        this.delegate = new LazyValue(storageManager, new LazyTransform(1, computation));
    }

    public LazyMemberScope(ClassifierScope delegate) {
        this.mode = 1;
        this.delegate = delegate;
    }

    @Override
    public final Set getClassifierNames() {
        return getDelegate().getClassifierNames();
    }

    @Override
    public final Set getFunctionNames() {
        return getDelegate().getFunctionNames();
    }

    @Override
    public final Set getVariableNames() {
        return getDelegate().getVariableNames();
    }

    @Override
    public Collection getContributedDescriptors(FlagConstants flagConstants, UnaryInvokable filter) {
        // Any mode other than 1, including 0, returns the delegate's descriptors unfiltered.
        switch (this.mode) {
            case 1:
                flagConstants.getClass();
                Iterable descriptorsFrom = (Iterable) getDescriptorsFrom(flagConstants, filter);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = descriptorsFrom.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Each element is cast to Border, so a non-Border element throws
                    // ClassCastException; CallableMember entries go to the first list, everything
                    // else to the second.
                    if (((Border) next) instanceof CallableMember) {
                        arrayList.add(next);
                    } else {
                        arrayList2.add(next);
                    }
                }
                // The result holds the filtered callables first, then the other descriptors in
                // their original order; for example [f callable, C class, g callable] becomes
                // filterGroups([f, g]) followed by [C].
                return CollectionsKt.plus(TicketUtils3.filterGroups(arrayList, ScopeSelectors.DESCRIPTORS), arrayList2);
            default:
                return getDescriptorsFrom(flagConstants, filter);
        }
    }

    @Override
    public final TypeClassifier getContributedClassifier(FqName name, LookupLocation location) {
        name.getClass();
        location.getClass();
        return getDelegate().getContributedClassifier(name, location);
    }

    @Override
    public Collection getContributedFunctions(FqName name, LookupLocation location) {
        switch (this.mode) {
            case 1:
                name.getClass();
                location.getClass();
                return TicketUtils3.filterGroups(getFunctionsFrom(name, location), ScopeSelectors.FUNCTIONS);
            default:
                return getFunctionsFrom(name, location);
        }
    }

    @Override
    public Collection getContributedVariables(FqName name, LookupLocation location) {
        switch (this.mode) {
            case 1:
                name.getClass();
                location.getClass();
                return TicketUtils3.filterGroups(getVariablesFrom(name, location), ScopeSelectors.VARIABLES);
            default:
                return getVariablesFrom(name, location);
        }
    }

    /**
     * Mode 0 calls invoke() on the LazyValue on every access; any other mode value returns the
     * stored scope as is.
     */
    public final ClassifierScope getDelegate() {
        switch (this.mode) {
            case 0:
                return (ClassifierScope) ((LazyValue) this.delegate).invoke();
            default:
                return (ClassifierScope) this.delegate;
        }
    }

    /**
     * The three *From helpers forward straight to the delegate; the mode 1 branches call them and
     * then filter the results.
     */
    public final Collection getDescriptorsFrom(FlagConstants flagConstants, UnaryInvokable nameFilter) {
        flagConstants.getClass();
        return getDelegate().getContributedDescriptors(flagConstants, nameFilter);
    }

    public final Collection getFunctionsFrom(FqName name, LookupLocation location) {
        name.getClass();
        location.getClass();
        return getDelegate().getContributedFunctions(name, location);
    }

    public final Collection getVariablesFrom(FqName name, LookupLocation location) {
        name.getClass();
        location.getClass();
        return getDelegate().getContributedVariables(name, location);
    }

    public final ClassifierScope getUnwrappedDelegate() {
        ClassifierScope delegate = getDelegate();
        // Recurses while the delegate is itself a LazyMemberScope; for example A wrapping B
        // wrapping scope S returns S.
        if (delegate instanceof LazyMemberScope) {
            ClassifierScope delegate2 = getDelegate();
            delegate2.getClass();
            return ((LazyMemberScope) delegate2).getUnwrappedDelegate();
        }
        return getDelegate();
    }
}
