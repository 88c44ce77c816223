/*
 * Builds a fixed table of codec holders and function pairs once, in the static block, and exposes
 * them as static final fields. Each entry joins a selector function with a converter or dispatch
 * function, and every GoalVariableHolder gets the same leading argument 11. The class is abstract
 * and has only static members, so callers read the fields directly. resultOrFalse is a separate
 * helper that runs a ValueMapper and puts Boolean.FALSE in place of any null.
 */
package com.cyletec;

public abstract class CodecRegistry {
   /**
    * Because these fields are final, each is assigned exactly once in the static block below,
    * which runs on first use of the class.
    */
   public static final GoalVariableHolder arrayCodec;
   public static final GoalVariableHolder boolCodec;
   public static final GoalVariableHolder byteCodec;
   public static final GoalVariableHolder charCodec;
   public static final GoalVariableHolder codecA;
   public static final GoalVariableHolder codecT;
   public static final GoalVariableHolder codecU;
   public static final GoalVariableHolder codecY;
   public static final GoalVariableHolder codecZ;
   public static final GoalVariableHolder dateCodec;
   public static final GoalVariableHolder doubleCodec;
   public static final GoalVariableHolder enumCodec;
   public static final GoalVariableHolder floatCodec;
   public static final GoalVariableHolder listCodec;
   public static final GoalVariableHolder longCodec;
   public static final GoalVariableHolder mapCodec;
   public static final FunctionPair pairRule;
   public static final FunctionPair pairRuleB;
   public static final FunctionPair ruleB;
   public static final FunctionPair ruleC;
   public static final FunctionPair ruleC2;
   public static final FunctionPair ruleD;
   public static final FunctionPair ruleD2;
   public static final FunctionPair ruleV;
   public static final FunctionPair ruleW;
   public static final FunctionPair ruleX;
   public static final GoalVariableHolder setCodec;
   public static final GoalVariableHolder shortCodec;
   public static final GoalVariableHolder stringCodec;
   public static final GoalVariableHolder uriCodec;


   /**
    * Returns the mapped value only when both the input and the mapper's output are non-null. A
    * null value skips the mapper and gives FALSE, and a mapper that returns null for "x" also
    * gives FALSE, so callers never receive null.
    */
   public static final Object resultOrFalse(Object value, ValueMapper mapper, Scope scope) {
      if(value != null) {
         value = mapper.mapWithScope(scope, value);
         if(value != null) {
            return value;
         }
      }

      return Boolean.FALSE;
   }
   static {
      // Across this block, SelectorFunction indices 0 to 29 each appear exactly once,
      // ConverterFunction indices 0 to 20 once each, and DispatchFunction indices 20 to 29 once
      // each.
      new GoalVariableHolder(11, new SelectorFunction(0), new DispatchFunction(21));
      stringCodec = new GoalVariableHolder(11, new SelectorFunction(7), new ConverterFunction(3));
      longCodec = new GoalVariableHolder(11, new SelectorFunction(19), new ConverterFunction(15));
      dateCodec = new GoalVariableHolder(11, new SelectorFunction(26), new ConverterFunction(17));
      floatCodec = new GoalVariableHolder(11, new SelectorFunction(28), new ConverterFunction(18));
      byteCodec = new GoalVariableHolder(11, new SelectorFunction(5), new ConverterFunction(0));
      shortCodec = new GoalVariableHolder(11, new SelectorFunction(16), new ConverterFunction(11));
      doubleCodec = new GoalVariableHolder(11, new SelectorFunction(27), new ConverterFunction(19));
      charCodec = new GoalVariableHolder(11, new SelectorFunction(29), new ConverterFunction(20));
      // boolCodec is the only entry whose selector is a BiIntFunction instead of a
      // SelectorFunction.
      boolCodec = new GoalVariableHolder(11, new BiIntFunction(0), new DispatchFunction(20));
      enumCodec = new GoalVariableHolder(11, new SelectorFunction(1), new DispatchFunction(22));
      listCodec = new GoalVariableHolder(11, new SelectorFunction(2), new DispatchFunction(23));
      mapCodec = new GoalVariableHolder(11, new SelectorFunction(3), new DispatchFunction(24));
      setCodec = new GoalVariableHolder(11, new SelectorFunction(4), new DispatchFunction(25));
      arrayCodec = new GoalVariableHolder(11, new SelectorFunction(6), new DispatchFunction(26));
      new GoalVariableHolder(11, new SelectorFunction(8), new DispatchFunction(27));
      uriCodec = new GoalVariableHolder(11, new SelectorFunction(9), new DispatchFunction(28));

      // pairRule is the only entry built from shared instances, DefaultSelector.INSTANCE and the
      // durationWrapper predicate, rather than from new numbered functions.
      final TypeCheckPredicate durationWrapper = TypeCheckPredicate.durationWrapper;
      pairRule = new FunctionPair(DefaultSelector.INSTANCE, durationWrapper);
      // pairRuleB pairs its selector with a DispatchFunction, while every other FunctionPair below
      // uses a ConverterFunction.
      pairRuleB = new FunctionPair(new SelectorFunction(10), new DispatchFunction(29));
      ruleC = new FunctionPair(new SelectorFunction(11), new ConverterFunction(1));
      ruleD = new FunctionPair(new SelectorFunction(12), new ConverterFunction(2));
      codecT = new GoalVariableHolder(11, new SelectorFunction(13), new ConverterFunction(4));
      codecU = new GoalVariableHolder(11, new SelectorFunction(14), new ConverterFunction(5));
      ruleV = new FunctionPair(new SelectorFunction(15), new ConverterFunction(6));
      ruleW = new FunctionPair(new SelectorFunction(17), new ConverterFunction(7));
      ruleX = new FunctionPair(new SelectorFunction(18), new ConverterFunction(8));
      codecY = new GoalVariableHolder(11, new SelectorFunction(20), new ConverterFunction(9));
      codecZ = new GoalVariableHolder(11, new SelectorFunction(21), new ConverterFunction(10));
      codecA = new GoalVariableHolder(11, new SelectorFunction(22), new ConverterFunction(12));
      ruleB = new FunctionPair(new SelectorFunction(23), new ConverterFunction(13));
      ruleC2 = new FunctionPair(new SelectorFunction(24), new ConverterFunction(14));
      ruleD2 = new FunctionPair(new SelectorFunction(25), new ConverterFunction(16));
   }
}
