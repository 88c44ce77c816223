/*
 * A no-argument function whose invoke computes one of three values for a scope owner; an index
 * fixed at construction picks which. Index 0 asks the owner's fragment provider whether it
 * contains the owner's name. Index 1 collects that name's fragments into a new list. Any other
 * index builds a member scope: empty when the owner's isEmpty value is true, otherwise a
 * combination of every fragment's scope plus a filter over the owner's scope.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class LazyScopeInvoker extends Lambda implements Function0 {
    public final int caseIndex;
    public final ScopeOwner owner;

    public LazyScopeInvoker(ScopeOwner scopeOwner, int i) {
        this.caseIndex = i;
        this.owner = scopeOwner;
        super(0);
    }

    @Override
    public final Object invoke() {
        MemberScope memberScope;
        int i = this.caseIndex;
        ScopeOwner scopeOwner = this.owner;
        switch (i) {
            case 0:
                LazyScope lazyScope = scopeOwner.scope;
                lazyScope.assertValid();
                return CommonHelpers.containsPath((FragmentProvider) lazyScope.fragmentProvider.getValue(), scopeOwner.fqName);
            case 1:
                LazyScope providerScope = scopeOwner.scope;
                providerScope.assertValid();
                FragmentProvider provider = (FragmentProvider) providerScope.fragmentProvider.getValue();
                FqNameRef fqName = scopeOwner.fqName;
                provider.getClass();
                fqName.getClass();
                // A fresh list is made on every call, and collectFragments appends into it, so the
                // result holds only this call's fragments.
                ArrayList fragments = new ArrayList<>();
                provider.collectFragments(fqName, fragments);
                return fragments;
            default:
                LazyValue isEmptyValue = scopeOwner.isEmptyValue;
                PropertyRef[] properties = ScopeOwner.properties;
                // properties[1] identifies the delegated isEmpty flag being read, and
                // properties[0] below identifies the fragment list.
                boolean isEmpty = (Boolean) EnumEntriesFactory.getDelegateValue(isEmptyValue, properties[1]);
                FqNameRef packageName = scopeOwner.fqName;
                LazyScope ownerScope = scopeOwner.scope;
                if (isEmpty) {
                    memberScope = EmptyScope.INSTANCE;
                } else {
                    Iterable iterable = (List) EnumEntriesFactory.getDelegateValue(scopeOwner.fragmentsValue, properties[0]);
                    // The list is presized to the iterable's size when it is a collection, and to
                    // 10 otherwise.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ClassifierMember member : (Iterable<ClassifierMember>) iterable) {
                        arrayList.add(member.getScope());
                    }
                    // The filter over the owner's scope is appended after all fragment scopes, so
                    // it comes last in the combined list.
                    ArrayList scopes = (ArrayList) CollectionsKt.plus(arrayList, new ScopeFilter(ownerScope, packageName));
                    // The debug name is the text "package view scope for ", then packageName, then
                    // the scope's name, with no separator between the last two.
                    memberScope = PlaceUtils.combine("package view scope for " + packageName + "" + ownerScope.getName(), scopes);
                }
                return memberScope;
        }
    }
}
