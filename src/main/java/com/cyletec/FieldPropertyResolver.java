/*
 * Computes, for one member name, a scope's declared property, its declared functions, a merged
 * function list or a merged property list, with kind choosing which computation invoke runs. Kinds
 * 0 and 1 take the parent's result when the owner has a parent, and otherwise build models from
 * the owner's member index. Kind 2 starts from the owner's declaredFunctions, collapses entries
 * that share a signature, adds inherited functions and runs signature enhancement. Any other kind
 * starts from the owner's declaredProperty result, adds inherited properties and enhances the list
 * unless the owner is an annotation class.
 */
package com.cyletec;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

// Lazily computed member lookups of a scope by name; kind selects which lookup runs.
public final class FieldPropertyResolver extends Lambda implements Function1 {
   /**
    * Selects the branch of invoke: 0 is the declared property, 1 the declared functions, 2 the
    * merged functions, and any other value the property list with inherited entries.
    */
   public final int kind;
   /**
    * Scope whose parent, member index, context and lookups the branches read.
    */
   public final PropertyOwner owner;

   public FieldPropertyResolver(PropertyOwner owner, int kind) {
      // Arity 1, so invoke always receives a single MemberName.
      super(1);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1) {
      int kind = this.kind;
      PropertyOwner owner = this.owner;
      switch (kind) {
         case 0: {
            MemberName name = (MemberName)p1;
            PropertyOwner parent = owner.parent;
            PropertyModel property;
            // A scope with a parent reuses the parent's declared property for the name and builds
            // no model of its own.
            if (parent != null) {
               property = (PropertyModel)parent.declaredProperty.invoke(name);
            } else {
               // Without a parent, the field is looked up by name in the member index; an absent
               // field or an enum constant gives null.
               JavaFieldModel javaField = ((MemberIndex)owner.memberIndex.invoke()).findField(name);
               if (javaField != null) {
                  Field field = javaField.field;
                  if (!field.isEnumConstant()) {
                     // A non-final field becomes a mutable property, and the last argument to
                     // create is true only for a field that is both final and static.
                     boolean mutable = !Modifier.isFinal(((Field)javaField.getMember()).getModifiers());
                     ResolverContext context = owner.context;
                     AnnotationSet annotations = AnnotationResolver.resolve(context, javaField);
                     DeclarationOwner declarationOwner = owner.getOwner();
                     ModalityKind modality = ModalityKind.FINAL;
                     VisibilityKind visibility = VisibilityMapper.toVisibility(javaField.getVisibility());
                     MemberName fieldName = javaField.getName();
                     FieldPropertyModel descriptor = FieldPropertyModel.create(declarationOwner, annotations, modality, visibility, mutable, fieldName, SourceElementFactory.sourceFor(javaField),
                           Modifier.isFinal(((Field)javaField.getMember()).getModifiers())
                           && Modifier.isStatic(((Field)javaField.getMember()).getModifiers()));
                     // Initialized with four null arguments first; the type is set further down.
                     descriptor.initialize(null, null, null, null);
                     JavaTypeResolver typeResolver = (JavaTypeResolver)context.typeResolver;
                     Type genericType = field.getGenericType();
                     boolean isClass = genericType instanceof Class;
                     Class classType;
                     JavaTypeModel javaType;
                     // Maps the reflective type in this order: primitive class, then array
                     // (generic array type or array class), then wildcard, and anything else as a
                     // classifier; for example int gives PrimitiveTypeModel and int[] gives
                     // ArrayTypeModel.
                     if (isClass && (classType = (Class)genericType).isPrimitive()) {
                        javaType = new PrimitiveTypeModel(classType);
                     } else {
                        javaType = !(genericType instanceof GenericArrayType)
                              && (!isClass || !((Class)genericType).isArray())
                              ? genericType instanceof WildcardType ? new WildcardTypeModel((WildcardType)genericType)
                              : new ClassifierTypeModel(genericType) : new ArrayTypeModel(genericType);
                     }
                     // Converts the model into a TypeRef with common-usage attributes; setType
                     // below stores it with empty item lists and the owner's dispatch receiver.
                     TypeRef type = typeResolver.transformJavaType(javaType, TypeAttributeFactory.toAttributes(UsageKind.COMMON, false, null, 7));
                     if ((BuiltInTypes.isPrimitiveType(type) || BuiltInTypes.isStringType(type)) && Modifier.isFinal(((Field)javaField.getMember()).getModifiers())) {
                        Modifier.isStatic(((Field)javaField.getMember()).getModifiers());
                     }
                     ReceiverParameter receiver = owner.getDispatchReceiverParameter();
                     EmptyItems empty;
                     descriptor.setType(type, empty = EmptyItems.INSTANCE, receiver, null, empty);
                     TypeRef propertyType = descriptor.getType();
                     // A null type after setType is reported, and throw null ends the call if the
                     // reporter returns.
                     if (propertyType == null) {
                        DescriptorChecks.reportNull(67);
                        throw null;
                     }
                     int mode = DescriptorChecks.MODE;
                     // Only read-only fields of constant-like types get a compile-time initializer.
                     if (!descriptor.mutable && !ErrorTypes.isError(propertyType)) {
                        // Trace: a final String field passes the string check and gets an
                        // initializer provider, while a final field of some other class type that
                        // is not constant, primitive, Number, Any or unsigned returns with none.
                        if (!TypeTraits.isConstantType(propertyType)) {
                           BuiltInTypes builtIns = DescriptorLookup.getBuiltIns(descriptor);
                           if (!BuiltInTypes.isPrimitiveType(propertyType)) {
                              TypeEquality checker = TypeCheckers.DEFAULT;
                              if (!checker.equalTypes(builtIns.getStringType(), propertyType) && !checker.equalTypes(builtIns.getClassByName("Number").getDefaultType(), propertyType)
                                    && !checker.equalTypes(builtIns.getAnyType(), propertyType) && !UnsignedTypeChecks.isUnsignedType(propertyType)) {
                                 return descriptor;
                              }
                           }
                        }
                        // The initializer is supplied as an InitializerProvider built from the
                        // owner, the field and the descriptor, not as a ready value.
                        descriptor.setCompileTimeInitializer(null, new InitializerProvider(owner, javaField, descriptor, 2));
                     }
                     return descriptor;
                  }
               }
               property = null;
            }
            return property;
         }
         case 1: {
            MemberName name = (MemberName)p1;
            PropertyOwner parent = owner.parent;
            Collection collection;
            if (parent != null) {
               // With a parent, the parent's declared functions for the name are returned
               // unchanged.
               collection = (Collection)parent.declaredFunctions.invoke(name);
            } else {
               ArrayList list = new ArrayList<>();
               // Otherwise each method with this name is resolved, only those the owner reports
               // visible are kept, and addExtraFunctions may then add more to the same list.
               for (JavaMethodSource method : (Collection<JavaMethodSource>)((MemberIndex)owner.memberIndex.invoke()).findMethods(name)) {
                  MethodDescriptorModel function = owner.resolveMethod(method);
                  if (owner.isVisible(function)) {
                     list.add(function);
                  }
               }
               owner.addExtraFunctions(name, list);
               collection = list;
            }
            return collection;
         }
         case 2: {
            MemberName name = (MemberName)p1;
            // The LinkedHashSet drops repeated entries but keeps their order, and the returned
            // list keeps that order.
            LinkedHashSet set = new LinkedHashSet<>((Collection)owner.declaredFunctions.invoke(name));
            LinkedHashMap map = new LinkedHashMap<>();
            Iterator iterator = set.iterator();
            // Group the functions by signature.
            while (iterator.hasNext()) {
               Object element = iterator.next();
               String signature = SignatureFormatter.format((CallableModel)element, 2);
               Object group = map.get(signature);
               if (group == null) {
                  group = new ArrayList<>();
                  map.put(signature, group);
               }
               ((List)group).add(element);
            }
            for (List list : (Collection<List>)map.values()) {
               // A group of two or more is replaced in the set by the most specific entries, so
               // three functions with one signature may leave a single one; groups of one stay as
               // they are.
               if (list.size() != 1) {
                  Collection selected = OverloadResolution.selectMostSpecific(list, DescriptorSelectors.IDENTITY);
                  set.removeAll(list);
                  set.addAll(selected);
               }
            }
            // Inherited functions are added after the grouping, so they take no part in the
            // selection above.
            owner.addInheritedFunctions(set, name);
            ResolverContext context = owner.context;
            // Enhancement runs on the whole set, and its result is copied into a list.
            return CollectionsKt.toList(((ResolverComponents)context.components).enhancement.enhanceSignatures(context, set));
         }
         default: {
            MemberName name = (MemberName)p1;
            ArrayList list = new ArrayList<>();
            // A null declared property adds nothing, and inherited properties can still fill the
            // list.
            Object property = owner.declaredProperty.invoke(name);
            if (property != null) {
               list.add(property);
            }
            owner.addInheritedProperties(name, list);
            DeclarationOwner declarationOwner = owner.getOwner();
            int mode = DescriptorChecks.MODE;
            List result;
            // Properties of an annotation class come back without signature enhancement; every
            // other owner enhances the list first.
            if (DescriptorChecks.isKind(declarationOwner, DeclarationKind.ANNOTATION_CLASS)) {
               result = CollectionsKt.toList(list);
            } else {
               ResolverContext context = owner.context;
               result = CollectionsKt.toList(((ResolverComponents)context.components).enhancement.enhanceSignatures(context, list));
            }
            return result;
         }
      }
   }
}
