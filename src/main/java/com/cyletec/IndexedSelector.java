/*
 * Maps a type to a substitution by looking up its type parameter by index in parallel parameter
 * and substitution arrays.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedSelector extends TypeMatcher {
   public final TypeParameter[] parameters;
   public final TypeSubstitution[] substitutions;
   public final boolean nullable;

   public IndexedSelector(TypeParameter[] parameters, TypeSubstitution[] substitutions, boolean nullable) {
      this.parameters = parameters;
      this.substitutions = substitutions;
      this.nullable = nullable;
   }

   @Override public final TypeSubstitution createSubstitution(ScopeBase type) {
      TypeClassifier classifier = type.getConstructorType().getClassifier();
      TypeParameter cls;
      if (classifier instanceof TypeParameter) {
         cls = (TypeParameter) classifier;
      } else {
         cls = null;
      }
      if (cls != null) {
         int index = cls.getIndex();
         // A match needs the index to be in range and the same name at that index, and
         // substitutions must be at least as long as parameters. Example: a parameter "T" at index
         // 1, where parameters[1] is also named "T", returns substitutions[1]; anything else
         // yields null.
         if (index < parameters.length && Intrinsics.areEqual(parameters[index].getName(), cls.getName())) {
            return substitutions[index];
         }
      }
      return null;
   }

   @Override public boolean isErrorMode() {
      // Error mode means there are no substitutions at all.
      return substitutions.length == 0;
   }

   @Override public final boolean isNullable() {
      return nullable;
   }

}
