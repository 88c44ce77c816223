package com.cyletec;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in holder for the type-checker statics of FlexibleTypes (a kotlin-reflect copy: flexible and
 * simple type factories). Kept out of the build with the rest of that family.
 */
public abstract class FlexibleTypesReflect {
   public static final wda commonSupertype(TypeBase lower, TypeBase upper) {
      // Equal bounds collapse to that one type. Otherwise the result spans lower to upper.
      if (lower.equals(upper)) {
         return lower;
      }

      return new LowerUpperBoundType(lower, upper);
   }

   public static final TypeBase createSimpleType(ClassIndex annotations, Node2 descriptor, List arguments) {
      TypeAliasScope constructor = descriptor.getTypeConstructor();
      return createScopedType(annotations, constructor, arguments, false);
   }

   public static TypeBase createScopedType(ClassIndex annotations, TypeAliasScope constructor, List arguments, boolean nullable) {
      // Without annotations, arguments or nullability, the classifier's default type is reused
      // instead of building a new one.
      if (annotations.isEmpty() && arguments.isEmpty() && !nullable && constructor.getClassifier() != null) {
         TypeClassifier classifier = constructor.getClassifier();
         Objects.requireNonNull(classifier);
         return classifier.getDefaultType();
      }

      TypeClassifier classifier = constructor.getClassifier();
      fu5 memberScope;
      // A type parameter uses its default type's scope. A class uses the unsubstituted scope
      // without arguments and the substituted scope with them. An alias gets an error scope naming
      // it, an intersection gets a scope combining its types, and anything else throws.
      if (classifier instanceof TypeParameter) {
         memberScope = ((TypeParameter)classifier).getDefaultType().getMemberScope();
      } else if (classifier instanceof Node2) {
         int state = ResponseConstants.state;
         TypeRefiner refiner = TypeRefiners.forDeclaration(classifier);
         ResponseConstants.register(refiner);
         boolean empty = arguments.isEmpty();
         Node2 classDescriptor = null;
         DefaultInstance defaultInstance = DefaultInstance.INSTANCE;
         if (empty) {
            Node2 target = (Node2)classifier;
            if (target instanceof Node2) {
               classDescriptor = target;
            }

            if (classDescriptor != null) {
               memberScope = classDescriptor.getUnsubstitutedScope(defaultInstance);
               // Falls back to the plain lookup when the refined lookup yields null.
               if (memberScope == null) {
                  memberScope = target.getUnsubstitutedScope();
               }
            } else {
               memberScope = target.getUnsubstitutedScope();
            }
         } else {
            Node2 target = (Node2)classifier;
            TypeSystemContext3 substitution = ConstructorSubstitution.FACTORY.create(constructor, arguments);
            if (target instanceof Node2) {
               classDescriptor = target;
            }

            if (classDescriptor != null) {
               memberScope = classDescriptor.getSubstitutedScope(substitution, defaultInstance);
               if (memberScope == null) {
                  memberScope = target.getSubstitutedScope(substitution);
               }
            } else {
               memberScope = target.getSubstitutedScope(substitution);
            }
         }
      } else if (classifier instanceof AliasClassifier) {
         ScopeErrorKind kind = ScopeErrorKind.SCOPE_FOR_ABBREVIATION_TYPE;
         String[] names = new String[1];
         names[0] = ((NamedDeclaration)(AliasClassifier)classifier).getName().value;
         memberScope = ErrorScopes.createErrorScope(kind, true, names);
      } else {
         if (!(constructor instanceof IntersectionConstructor)) {
            throw new IllegalStateException("Unsupported classifier: " + classifier + " for constructor: " + constructor);
         }

         memberScope = ExifOrientationKt.createScope("member scope for intersection type", ((IntersectionConstructor)constructor).types);
      }

      return buildSimpleType(annotations, constructor, arguments, nullable, memberScope, new RefinedTypeFactory(annotations, constructor, arguments, nullable));
   }

   /**
    * Same result shape as buildSimpleType, but the refined factory is built from the given scope.
    */
   public static final TypeBase createSimpleTypeWithMemberScope(fu5 memberScope, ClassIndex annotations, TypeAliasScope constructor, List arguments, boolean nullable) {
      ExpandedSimpleType simpleType = new ExpandedSimpleType(constructor, arguments, nullable, memberScope, new RefinedTypeFactory(memberScope, annotations, constructor, arguments, nullable));
      if (annotations.isEmpty()) {
         return simpleType;
      }

      return new AttributedSimpleType(simpleType, annotations);
   }

   public static final TypeBase buildSimpleType(ClassIndex annotations, TypeAliasScope constructor, List arguments, boolean nullable, fu5 memberScope, Function1 refinedTypeFactory) {
      ExpandedSimpleType simpleType = new ExpandedSimpleType(constructor, arguments, nullable, memberScope, refinedTypeFactory);
      // The annotated wrapper is added only for a non-empty annotation set.
      if (annotations.isEmpty()) {
         return simpleType;
      }

      return new AttributedSimpleType(simpleType, annotations);
   }
}
