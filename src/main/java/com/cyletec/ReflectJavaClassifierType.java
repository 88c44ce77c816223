/*
 * Models a java.lang.reflect.Type that names a class, a type variable or a parameterized class,
 * and resolves its classifier once in the constructor. getTypeArguments turns each type argument
 * into a matching model and builds a new instance of this class for nested classifier types. No
 * annotations are reported: findAnnotation returns null and getAnnotations returns an empty list.
 */
package com.cyletec;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class ReflectJavaClassifierType extends JavaTypeModel {
    public final Type reflectType;
    public final ClassifierModel classifier;

    public ReflectJavaClassifierType(Type reflectType) {
        super();
        reflectType.getClass();
        this.reflectType = reflectType;
        ClassifierModel classifierModel;
        if (reflectType instanceof Class) {
            classifierModel = new JavaClassClassifier((Class) reflectType);
        } else if (reflectType instanceof TypeVariable) {
            classifierModel = new JavaTypeParameterModel((TypeVariable) reflectType);
        } else {
            // Any other Type, such as a wildcard or a generic array, is rejected; if failWith
            // returns, throw null raises a NullPointerException, so construction never completes.
            if (!(reflectType instanceof ParameterizedType)) {
                Log2.failWith("Not a classifier type (", reflectType.getClass(), "): ", reflectType);
                throw null;
            }
            // A parameterized type such as List<String> takes its classifier from its raw class,
            // List.
            Type rawType = ((ParameterizedType) reflectType).getRawType();
            rawType.getClass();
            classifierModel = new JavaClassClassifier((Class) rawType);
        }
        this.classifier = classifierModel;
    }

    @Override
    public final AnnotationModel findAnnotation(QualifiedName name) {
        name.getClass();
        return null;
    }

    @Override
    public final Type getReflectType() {
        return this.reflectType;
    }

    public final ArrayList getTypeArguments() {
        Iterable arguments = ReflectTypeUtils.parameterizedTypeArguments(this.reflectType);
        // Initial capacity is the argument count when arguments is a Collection, and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
        for (Type type : (Iterable<Type>) arguments) {
            type.getClass();
            boolean isClass = type instanceof Class;
            Class cls;
            JavaTypeModel model;
            // Order matters: a primitive Class is caught first, then arrays (generic or class),
            // then wildcards, and everything else, type variables included, becomes a new instance
            // of this class; arguments String and int[] become a classifier model and an array
            // model.
            if (isClass && (cls = (Class) type).isPrimitive()) {
                model = new JavaPrimitiveTypeModel(cls);
            } else if (type instanceof GenericArrayType || (isClass && ((Class) type).isArray())) {
                model = new ArrayTypeAdapter(type);
            } else {
                model = type instanceof WildcardType ? new JavaWildcardTypeModel((WildcardType) type) : new ReflectJavaClassifierType(type);
            }
            arrayList.add(model);
        }
        return arrayList;
    }

    public final boolean hasTypeParameters() {
        Type type = this.reflectType;
        // Only a Class that declares type variables counts; a ParameterizedType such as
        // List<String> returns false here.
        if (type instanceof Class) {
            TypeVariable[] typeParameters = ((Class) type).getTypeParameters();
            typeParameters.getClass();
            if (typeParameters.length != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
