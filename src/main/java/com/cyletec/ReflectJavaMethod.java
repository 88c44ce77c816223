/*
 * Adapts a java.lang.reflect.Method to the Java model interfaces. Its generic return type, its
 * parameter types with their annotations, and its type variables become ReflectJava wrappers,
 * which are built anew from the stored Method on each call.
 */
package com.cyletec;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public final class ReflectJavaMethod extends ReflectJavaMember implements JavaMethodMarker {

  public final Method method;

  public ReflectJavaMethod(Method method) {
    super();
    this.method = method;
  }

  @Override
  public final Member getMember() {
    return this.method;
  }

  public final ReflectJavaType getReturnType() {
    // The generic form keeps the structure of parameterized and type-variable returns: int yields
    // a primitive type, String[] or T[] an array adapter, and List<String> or T a classifier type.
    Type returnType = this.method.getGenericReturnType();
    boolean isClass = returnType instanceof Class;
    if (isClass) {
      Class clazz = (Class) returnType;
      // void counts as primitive here too, since void.class.isPrimitive() is true.
      if (clazz.isPrimitive()) return new ReflectJavaPrimitiveType(clazz);
    }
    if (!(returnType instanceof GenericArrayType)) {
      if (!isClass || !((Class) returnType).isArray()) {
        if (returnType instanceof WildcardType) {
          WildcardType wildcardType = (WildcardType) returnType;
          return new ReflectJavaWildcardType(wildcardType);
        }
        return new ReflectJavaClassifierType(returnType);
      }
    }
    return new ArrayTypeAdapter(returnType);
  }

  public final List getValueParameters() {
    Type[] parameterTypes = this.method.getGenericParameterTypes();
    Annotation[][] parameterAnnotations = this.method.getParameterAnnotations();
    // Passes the generic types, the per-parameter annotation arrays and the varargs flag to
    // createValueParameters.
    return createValueParameters(parameterTypes, parameterAnnotations, this.method.isVarArgs());
  }

  @Override
  public final ArrayList getTypeParameters() {
    TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
    // Type variables are wrapped in declaration order, so <K, V> gives a two-element list that
    // starts with K.
    ArrayList arrayList = new ArrayList<>(typeParameters.length);
    for (TypeVariable<Method> typeVariable : typeParameters) {
      arrayList.add(new ReflectJavaTypeParameter(typeVariable));
    }
    return arrayList;
  }
}
