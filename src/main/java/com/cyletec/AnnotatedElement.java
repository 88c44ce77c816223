/*
 * A deserialized function descriptor that keeps its source proto together with the string
 * resolver, type table and delay factory needed to read it. It exposes them through the
 * DeserializedMember getters and carries all of them into every copy.
 */
package com.cyletec;

public final class AnnotatedElement extends FunctionDescriptorBase implements DeserializedMember {
  public final FunctionProto proto;

  public final StringResolver stringResolver;

  public final TypeLookupTable typeTable;

  public final DelayFactory2 delayFactory;

  public final NamedValue namedValue;

  public AnnotatedElement(
      Border border, FunctionDescriptorBase owner, TypedCollection collection,
      DeclarationName fqName, Margin margin, FunctionProto proto,
      StringResolver stringResolver, TypeLookupTable typeTable,
      DelayFactory2 delayFactory2,
      NamedValue namedValue,
      Defaults8 defaults8) {
    // A null defaults8 falls back to Defaults8.DEFAULTS, so copies may pass null.
    super(border, owner, collection, fqName, margin,
        defaults8 == null ? Defaults8.DEFAULTS :
            defaults8);
    // Each getClass() call throws NullPointerException at once for a null argument; owner and
    // namedValue are not checked and may be null.
    border.getClass();
    collection.getClass();
    margin.getClass();
    proto.getClass();
    stringResolver.getClass();
    typeTable.getClass();
    delayFactory2.getClass();
    this.proto = proto;
    this.stringResolver = stringResolver;
    this.typeTable = typeTable;
    this.delayFactory = delayFactory2;
    this.namedValue = namedValue;
  }

  @Override
  public final TypeLookupTable getTypeLookupTable() {
    return this.typeTable;
  }

  @Override
  public final StringResolver getStringResolver() {
    return this.stringResolver;
  }

  @Override
  public final NamedValue getNamedValue() {
    return this.namedValue;
  }

  @Override
  public final DescriptorNode createCopy(
      TypedCollection typedCollection,
      Margin margin, Border border, RouteResult route,
      DeclarationName fqName, Defaults8 defaults8) {
    border.getClass();
    margin.getClass();
    typedCollection.getClass();
    // The route must be a FunctionDescriptorBase, or the cast throws ClassCastException; a null
    // fqName keeps this descriptor's own name.
    FunctionDescriptorBase owner = (FunctionDescriptorBase) route;
    if (fqName == null) {
      fqName = this.getName();
      fqName.getClass();
    }
    // The copy shares every stored part with this one, and linkedDescriptor is copied explicitly
    // because the constructor does not set it.
    AnnotatedElement annotatedElement =
        new AnnotatedElement(
            border, owner, typedCollection, fqName,
            margin, this.proto, this.stringResolver, this.typeTable, this.delayFactory,
            this.namedValue, defaults8);
    annotatedElement.linkedDescriptor = this.linkedDescriptor;
    return annotatedElement;
  }

  @Override
  public final ProtoMessage getProto() {
    return this.proto;
  }
}
