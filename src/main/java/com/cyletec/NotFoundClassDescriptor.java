package com.cyletec;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class NotFoundClassDescriptor extends ClassDescriptorBase {
    public final boolean isInner;
    public final ArrayList typeParameters;
    public final ClassTypeConstructor typeConstructor;

    /**
     * containingDeclaration must be non-null; getClass throws on null. i sets how many type
     * parameters the descriptor gets.
     */
    public NotFoundClassDescriptor(StorageManager2 storageManager, DeclarationDescriptor containingDeclaration, Name name, boolean isInner, int i) {
        super(storageManager, containingDeclaration, name, Defaults8.DEFAULTS);
        containingDeclaration.getClass();
        this.isInner = isInner;
        // Covers 0 up to but not including i. With i = 0 the range is empty, and a negative i also
        // yields no parameters.
        IntRange range = MathClamp.until(0, i);
        int capacity = CollectionsKt.collectionSizeOrDefault(range, 10);
        ArrayList arrayList = new ArrayList(capacity);
        Iterator it = range.iterator();
        // Each index becomes a parameter named T plus the index. For example, i = 3 gives T0, T1
        // and T2 at indices 0, 1 and 2, all invariant and owned by this descriptor.
        while (true) {
            RangeIterator rangeIterator = (RangeIterator) it;
            if (rangeIterator.hasNextValue) {
                int nextInt = rangeIterator.nextInt();
                arrayList.add(TypeParameterFactory.create(this, Variance.INVARIANT, Name.identifier("T" + nextInt), nextInt, storageManager));
            } else {
                // typeParameters is set before this descriptor is handed to
                // ClassTypeParameters.compute, so the field is already filled if that call reads
                // it.
                this.typeParameters = arrayList;
                List constructorParameters = ClassTypeParameters.compute(this);
                int responseConstant = ResponseConstants.VALUE;
                ModuleDescriptor module = DescriptorUtils2.moduleOf(this);
                module.getClass();
                // The single supertype is the module's built-in Any type. moduleOf must return a
                // non-null module; getClass throws otherwise.
                this.typeConstructor = new ClassTypeConstructor(this, constructorParameters, (Collection) CollectionsKt.listOf(module.getBuiltIns().getAnyType()), storageManager);
                return;
            }
        }
    }

    @Override
    public final Visibility getVisibility() {
        Visibility visibility = Visibilities.DEFAULT;
        // getClass acts as a null check, so a missing Visibilities.DEFAULT fails here rather than
        // at the caller.
        visibility.getClass();
        return visibility;
    }

    @Override
    public final MemberScope getStaticScope() {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final boolean isInner() {
        return this.isInner;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    /**
     * No constructors are offered, so nothing can be instantiated through this descriptor.
     */
    @Override
    public final Collection getConstructors() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final ClassDescriptor getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        return null;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isSealed() {
        return false;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final TypedCollection getAnnotations() {
        return AnnotationDefaults.EMPTY;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final MemberScope getMemberScope(TypeRefiner typeRefiner) {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final String toString() {
        // For a name Foo this gives "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }
}
