package com.cyletec;

import java.util.List;

/**
 * The kotlin-reflect half of TransportTypeChangeListener (the no-op function copy builder and the
 * class-header annotation argument reader of its kind 27, from a kotlin-reflect internals copy), moved out
 * of it as it stands; served kotlin-reflect holds these, so this file stays out of the build.
 */
final class TransportTypeChangeListenerReflect implements RouteBuilder, ArgumentVisitor {
   public final int kind;
   public Object target;

   TransportTypeChangeListenerReflect(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The builder methods do nothing and return this. Those that call getClass() on their argument
    * still throw a NullPointerException on null.
    */
   @Override
   public RouteBuilder hidden() {
      return this;
   }

   @Override
   public RouteBuilder inline() {
      return this;
   }

   @Override
   public RouteBuilder invert() {
      return this;
   }

   @Override
   public RouteBuilder lock() {
      return this;
   }

   @Override
   public RouteBuilder reset() {
      return this;
   }

   @Override
   public RouteBuilder withBorder(Border border) {
      border.getClass();
      return this;
   }

   @Override
   public RouteBuilder withColor(Color2 color) {
      return this;
   }

   @Override
   public RouteBuilder withMargin(Margin margin) {
      margin.getClass();
      return this;
   }

   @Override
   public RouteBuilder withSize(Size2 size) {
      size.getClass();
      return this;
   }

   @Override
   public RouteBuilder withStyle(TypedCollection style) {
      style.getClass();
      return this;
   }

   @Override
   public RouteBuilder collapse() {
      return this;
   }

   @Override
   public RouteBuilder withFilter(AbstractTypeSignature filter) {
      filter.getClass();
      return this;
   }

   @Override
   public RouteBuilder withItems(List items) {
      return this;
   }

   @Override
   public RouteBuilder withLayout(SymbolName layout) {
      layout.getClass();
      return this;
   }

   @Override
   public RouteBuilder withTheme(ThemeSpec theme) {
      return this;
   }

   @Override
   public void setMetadataField(SymbolName name, Object value) {
      ClassHeaderData header = (ClassHeaderData) this.target;
      String key = name.asString();
      // The version is accepted only as int[]; any other type keeps the earlier value. A
      // non-String class name becomes null, and other keys are ignored.
      if ("version".equals(key)) {
         if (value instanceof int[]) {
            header.metadataVersion = (int[]) value;
         }
      } else if ("multifileClassName".equals(key)) {
         header.multifileClassName = value instanceof String ? (String) value : null;
      }
   }

   @Override
   public ArrayValueVisitor createFieldReader(SymbolName name) {
      String key = name.asString();
      // "data" and "filePartClassNames" share mode 0 and "strings" uses mode 1. Any other key
      // returns null, so its array is not read.
      if ("data".equals(key) || "filePartClassNames".equals(key)) {
         return new MetadataArrayVisitor(this, 0);
      } else {
         return "strings".equals(key) ? new MetadataArrayVisitor(this, 1) : null;
      }
   }

   @Override
   public ArgumentVisitor createChildReader(ClassRef classRef, SymbolName name) {
      return null;
   }

   @Override
   public void onVisitSubobject(SymbolName name, ClassRef classRef, SymbolName entryName) {
   }

   @Override
   public void onVisitValue(SymbolName name, LiteralValue value) {
   }

    @Override
    public void reset2() {
    }

    @Override
    public BuiltRoute build() {
        return (RouteDefinition) target;
    }

    @Override
    public RouteBuilder clear() {
        return this;
    }
}
