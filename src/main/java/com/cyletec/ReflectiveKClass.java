/*
 * Gives a KotlinClass view of a Java Class. Identity, instance checks and the string form come
 * straight from the Java class and its class id. Modality, kind and members come from a store
 * reached through provideStore, and names and the companion come from the same lazily built class
 * data. Equality and hashing compare the classes returned by ClassMappings.javaObjectType.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;

public final class ReflectiveKClass extends ClassBase implements KotlinClass, DataProvider2, ClassifierType {
    public static final int DEFAULT_FLAGS = 0;

    public final Class javaClass;
    /**
     * Class data is obtained by calling invoke on this value; provideStore and the name,
     * nested-class and companion getters all share it.
     */
    public final LazyValue lazyData;

    public ReflectiveKClass(Class javaClass) {
        this.javaClass = javaClass;
        this.lazyData = new LazyValue(new ClassDataFactory(this, 8));
    }

    /**
     * Picks the id by case. An array of primitives gives its built-in primitive array name, and
     * any other array gives the generic Array id. void gives VOID, and a primitive gives its
     * built-in type name. Any other class gives its reflected id, replaced by a platform mapping
     * when the class is not local and a mapping exists. For example, int[] yields the built-in
     * primitive array id, while String[] yields the Array id.
     */
    public final ClassIdentifier getClassId() {
        ClassIdentifier voidClassId = ClassIds.VOID;
        final Class clss = this.javaClass;
        PrimitiveKind primitiveType = null;
        if (clss.isArray()) {
            final Class componentType = clss.getComponentType();
            if (componentType.isPrimitive()) {
                primitiveType = JvmPrimitive.get(componentType.getSimpleName()).getPrimitiveType();
            }
            return primitiveType != null
                    ? new ClassIdentifier(BuiltInPackages.BUILT_INS_PACKAGE, primitiveType.getArrayTypeName())
                    : ClassIdentifier.topLevel(BuiltInTypeNames.ARRAY.toQualifiedName());
        }
        // Checked before isPrimitive because void.class also reports itself as primitive.
        if (clss.equals(void.class)) {
            return ClassIds.VOID;
        }
        if (clss.isPrimitive()) {
            primitiveType = JvmPrimitive.get(clss.getSimpleName()).getPrimitiveType();
        }
        if (primitiveType != null) {
            return new ClassIdentifier(BuiltInPackages.BUILT_INS_PACKAGE, primitiveType.getTypeName());
        }
        final ClassIdentifier classId = ClassReflection.getClassId(clss);
        // Local classes skip the mapping and always keep their reflected id.
        if (!classId.local) {
            String mapName = PlatformClassMap.NAME;
            final ClassIdentifier mapped = PlatformClassMap.mapToKotlin(classId.asFqName());
            if (mapped != null) {
                return mapped;
            }
        }
        return classId;
    }

    @Override
    public final AnnotationContext provideStore() {
        return ((ReflectiveKClassData) lazyData.invoke()).getStore();
    }

    @Override
    public final String getClassName() {
        SoftLazyValue className = ((ReflectiveKClassData) lazyData.invoke()).className;
        PropertyRef property = ReflectiveKClassData.PROPERTIES[3];
        return (String) className.invoke();
    }

    /**
     * isData, isValue and the three modality checks each read one flag or the modality from the
     * store; isAbstract, isOpen and isSealed are mutually exclusive for one store.
     */
    @Override
    public final boolean isData() {
        return provideStore().isData();
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    /**
     * Equal only to another ReflectiveKClass whose javaObjectType class is equal; hashCode hashes
     * that same class, so equal objects share a hash.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ReflectiveKClass
                && ClassMappings.javaObjectType(this).equals(ClassMappings.javaObjectType((KotlinClass) other));
    }

    @Override
    public final List getAnnotations() {
        throw null;
    }

    @Override
    public final List getNestedClassNames() {
        SoftLazyValue nestedClassNames = ((ReflectiveKClassData) this.lazyData.invoke()).nestedClassNames;
        PropertyRef property = ReflectiveKClassData.PROPERTIES[9];
        return (List) nestedClassNames.invoke();
    }

    @Override
    public final int hashCode() {
        return ClassMappings.javaObjectType(this).hashCode();
    }

    @Override
    public final boolean isValue() {
        return provideStore().isValue();
    }

    @Override
    public final boolean isAbstract() {
        return provideStore().getModality() == ModalityKind.ABSTRACT;
    }

    @Override
    public final boolean isOpen() {
        return provideStore().getModality() == ModalityKind.OPEN;
    }

    @Override
    public final String getQualifiedName() {
        SoftLazyValue qualifiedName = ((ReflectiveKClassData) lazyData.invoke()).qualifiedName;
        PropertyRef property = ReflectiveKClassData.PROPERTIES[2];
        return (String) qualifiedName.invoke();
    }

    @Override
    public final Object getCompanionInstance() {
        LazyValue companionInstance = ((ReflectiveKClassData) lazyData.invoke()).companionInstance;
        PropertyRef property = ReflectiveKClassData.PROPERTIES[6];
        return companionInstance.invoke();
    }

    @Override
    public final boolean isSealed() {
        return provideStore().getModality() == ModalityKind.SEALED;
    }

    /**
     * Interfaces and objects report an empty collection; every other kind returns whatever the
     * store lists as sealed subclasses.
     */
    @Override
    public final Collection getSubclasses() {
        final AnnotationContext store = provideStore();
        return store.getKind() == DeclarationKind.INTERFACE || store.getKind() == DeclarationKind.OBJECT
                ? EmptyItems.INSTANCE
                : store.getSealedSubclasses();
    }

    /**
     * Finds functions with the given name in the member scope first and the static scope second,
     * then concatenates the results in that order.
     */
    @Override
    public final Collection getFunctions(MemberName name) {
        AnnotationContext aCls = provideStore();
        Collection funcs = aCls.getTypeInfo().getMemberScope()
                .findFunctions(name, LookupSource.FROM_REFLECTION);

        aCls = provideStore();
        return CollectionUtils.concat(funcs, (Iterable) aCls.getStaticScope()
                .findFunctions(name, LookupSource.FROM_REFLECTION));
    }

    /**
     * Works in three tiers. A class with a known function arity matches values by arity, and a
     * class with a wrapper entry tests against that wrapper. Any other class uses Class.isInstance
     * directly. If WRAPPER_TYPES maps a primitive to its boxed class, a boxed value passes even
     * though isInstance on the primitive class is always false.
     */
    @Override
    public final boolean isInstanceOf(Object value) {
        List classes = ClassReflection.CLASSES;
        final Integer arity = (Integer) ClassReflection.FUNCTION_ARITIES.get(this.javaClass);
        if (arity != null)
            return TypeChecks.matchesArity(arity.intValue(), value);
        Class objectType = (Class) ClassReflection.WRAPPER_TYPES.get(this.javaClass);
        if (objectType == null)
            objectType = this.javaClass;
        return objectType.isInstance(value);
    }

    /**
     * Looks up the constructor signature extension at the given index in the class proto and
     * deserializes it against this Java class, using the store's string and name resolvers. A
     * DefaultImpls class nested in an interface is answered by the interface's own instance.
     * Returns null when the store is not a DeserializedClass or no entry exists at that index.
     */
    @Override
    public final ReflectedCallable getConstructorAt(int index) {
        final Class clss = this.javaClass;
        // Kotlin interface default methods live in a nested "DefaultImpls" class; resolve them on the interface.
        if (clss.getSimpleName().equals("DefaultImpls")) {
            final Class declaringClass = clss.getDeclaringClass();
            if (declaringClass != null && declaringClass.isInterface())
                return ((ReflectiveKClass) ClassRegistry.INSTANCE.getOrCreate(declaringClass))
                        .getConstructorAt(index);
        }
        final AnnotationContext store = provideStore();
        final DeserializedClass deserializedClass =
                store instanceof DeserializedClass ? (DeserializedClass) store : null;
        if (deserializedClass != null) {
            final ProtoClass classProto = deserializedClass.classProto;
            final ExtensionDescriptor extensionDescriptor =
                    ExtensionDescriptors.constructorSignature;
            final ProtoConstructor protoConstructor = (ProtoConstructor)
                    ProtoUtils.getExtension(classProto, extensionDescriptor, index);
            if (protoConstructor != null) {
                final DeserializationScope scope = deserializedClass.context;
                return (ReflectedCallable) ReflectionDeserializers.deserialize(this.javaClass, protoConstructor,
                        (StringResolver) scope.stringResolver,
                        (NameLookup) scope.nameResolver, deserializedClass.typeTable,
                        DefaultDeserializationContext.INSTANCE);
            }
        }
        return null;
    }

    /**
     * Same two-scope lookup as getFunctions, for properties.
     */
    @Override
    public final Collection getProperties(MemberName name) {
        AnnotationContext aCls2 = provideStore();
        Collection funcs = aCls2.getTypeInfo().getMemberScope()
                .findProperties(name, LookupSource.FROM_REFLECTION);

        aCls2 = provideStore();
        return CollectionUtils.concat(funcs, (Iterable) aCls2.getStaticScope()
                .findProperties(name, LookupSource.FROM_REFLECTION));
    }

    /**
     * Builds a binary-style name: the package plus a dot unless the package is the root, then the
     * relative name with dots turned into $. For example, package a.b with relative name
     * Outer.Inner gives class a.b.Outer$Inner, and a root-package Top gives class Top.
     */
    @Override
    public final String toString() {
        final ClassIdentifier classId = getClassId();
        final QualifiedName packageName = classId.getPackageName();
        final String name = packageName.isRoot()
                ? ""
                : packageName.asString().concat(".");
        final String namep = classId.getRelativeName().asString().replace('.', '$');
        return "class ".concat(name.concat(namep));
    }
}
