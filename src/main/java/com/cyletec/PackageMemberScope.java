/*
 * Member scope for one owning declaration that exposes two lazily held lists, one of functions and
 * one of properties. Each lookup reads a list through its LazyValue, using the matching entry of
 * delegatedProperties as the key. The scope then either returns both lists joined or filters one
 * of them by name. It never contributes classifiers.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

public final class PackageMemberScope extends AbstractMemberScope {
    public final OwnerDeclaration containingDeclaration;
    /**
     * Holds the function list, read through delegatedProperties[0]. The properties value below is
     * read through index 1.
     */
    public final LazyValue functions;
    public final LazyValue properties;

    public PackageMemberScope(StorageManager2 storageManager, OwnerDeclaration containingDeclaration) {
        super();
        this.containingDeclaration = containingDeclaration;
        DeclarationKind kind = DeclarationKind.CLASS;
        // The two closures differ only in the index passed: 0 for the functions value and 1 for
        // the properties value.
        KotlinClosureE functionsInitializer = new KotlinClosureE(this, 0);
        this.functions = new LazyValue(storageManager, functionsInitializer);
        KotlinClosureE propertiesInitializer = new KotlinClosureE(this, 1);
        this.properties = new LazyValue(storageManager, propertiesInitializer);
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorFilter kindFilter, NameFilter nameFilter) {
        LazyValue function1 = functions;
        KProperty property = delegatedProperties[0];
        List L = (List) EnumEntriesFactory.getValue(function1, property);
        LazyValue lazyValue = properties;
        KProperty property2 = delegatedProperties[1];
        final List properties = (List) EnumEntriesFactory.getValue(lazyValue, property2);
        return CollectionsKt.plus(L, properties);
    }

    @Override
    public final Collection getContributedFunctions(FqName fqName, LookupSource location) {
        LazyValue function1 = functions;
        KProperty property = delegatedProperties[0];
        List<FunctionMember> functions = (List) EnumEntriesFactory.getValue(function1, property);
        final CompactList result = new CompactList();
        for (final Object element : functions) {
            if (Intrinsics.areEqual(((FunctionMember) element).getName(), fqName)) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedVariables(FqName fqName, LookupSource location) {
        LazyValue lazyValue = properties;
        KProperty property = delegatedProperties[1];
        List<PropertyMember> properties = (List) EnumEntriesFactory.getValue(lazyValue, property);
        final CompactList result = new CompactList();
        for (final Object element : properties) {
            if (Intrinsics.areEqual(((PropertyMember) element).getName(), fqName)) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public final TypeClassifier getContributedClassifier(FqName fqName, LookupSource location) {
        return null;
    }

    /**
     * The getters index this array directly, so entry 0 must stay the functions reference and
     * entry 1 the properties reference.
     */
    public static final KProperty[] delegatedProperties;

    static {
        // Builds one read-only property reference for each lazy list. Each reference carries the
        // property name and getter signature for this class, in the order the getters expect.
        FunctionAdapterFactory factory = TypeTokens.factory;
        KClass kClass0 = factory.newClassAdapter(PackageMemberScope.class);
        PropertyLiteral property = new PropertyLiteral(kClass0, "functions", "getFunctions()Ljava/util/List;");
        ReadOnlyPropertyRef functionAdapter = factory.asPropertyRef(property);
        KClass kClass1 = factory.newClassAdapter(PackageMemberScope.class);
        PropertyLiteral property2 = new PropertyLiteral(kClass1, "properties", "getProperties()Ljava/util/List;");
        ReadOnlyPropertyRef propertiesAdapter = factory.asPropertyRef(property2);
        KProperty[] properties = new KProperty[]{functionAdapter, propertiesAdapter};
        delegatedProperties = properties;
    }
}
