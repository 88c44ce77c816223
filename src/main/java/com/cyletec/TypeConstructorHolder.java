/*
 * Builds one class descriptor when the class loads and publishes it as descriptor. It is an
 * abstract interface named by StandardNames.interfaceName, in a package fragment of the error
 * module, with default visibility and locking storage. Type parameters can be set only once: the
 * first assignment also builds the type constructor from them.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public abstract class TypeConstructorHolder {
    public static final ClassDescriptor descriptor;

    // Abstract interface descriptor with a single in-variant type parameter "T"
    static {
        ErrorTypes errorTypes = ErrorTypes.INSTANCE;
        ErrorModule errorModule = ErrorTypes.errorModule;
        QualifiedName packageName = StandardNames.packageName;
        PackageFragment packageFragment = new PackageFragment(errorModule, packageName, 0);
        ClassKind classKind = ClassKind.INTERFACE;
        Name name = StandardNames.interfaceName.shortName();
        StorageManager storageManager = LockingStorageManager.DEFAULT;
        ClassDescriptor classDescriptor = new ClassDescriptor(packageFragment, classKind, name, storageManager);
        classDescriptor.modality = Modality.ABSTRACT;
        classDescriptor.visibility = Visibilities.DEFAULT;
        // One parameter at index 0 with the default bound, created with the same storage manager
        // as its owner.
        List typeParameters = CollectionsKt.listOf(TypeParameterImpl.createWithDefaultBound(classDescriptor, Variance.IN_VARIANCE, Name.identifier("T"), 0, storageManager));
        // A non-null list means the parameters were already assigned, and that branch throws
        // instead of overwriting them.
        if (classDescriptor.typeParameters == null) {
            ArrayList parameters = classDescriptor.typeParameters = new ArrayList<>(typeParameters);
            ArrayList supertypes = classDescriptor.supertypes;
            LockingStorageManager descriptorStorageManager = classDescriptor.storageManager;
            classDescriptor.typeConstructor = new ClassTypeConstructor(classDescriptor, parameters, supertypes, descriptorStorageManager);
            Set constructors = Collections.EMPTY_SET;
            // The constructor set is empty, so this loop never runs and no return type is
            // assigned.
            Iterator iterator = constructors.iterator();
            while (iterator.hasNext()) {
                ((ConstructorImpl) (ClassConstructor) iterator.next()).returnType = classDescriptor.getDefaultType();
            }
            descriptor = classDescriptor;
        } else {
            // This call reports the descriptor's name. The throw null after it only ends the
            // branch for the flow analysis.
            ExceptionHelper.throwIllegalState(classDescriptor.getName(), "Type parameters are already set for ");
            throw null;
        }
    }
}
