/*
 * Protobuf-style message for a search request, holding an index, query, location, details, limit,
 * type index, tags, title and a list of item strings. Setters record which fields are present as
 * bits in bitField0. The shared DEFAULT_INSTANCE, registered at class load, is the prototype for
 * builders and the parser. dynamicMethod answers the message runtime by method ordinal: it returns
 * or stores the initialized flag, the schema info, new instances, builders and the lazily created
 * parser.
 */
package com.cyletec;

public final class SearchRequestProto extends ProtoMessageBase {
  private static final SearchRequestProto DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField0;
  private int index;
  private LocationProto location;
  private DetailsProto details;
  private int limit;
  private int typeIndex;
  private String query;
  private StringList tags;
  private String title;
  /**
   * Starts at 2 in the constructor. dynamicMethod case 1 sets it to 1 when given a message and to
   * 0 when given null, and case 0 returns it.
   */
  private byte memoizedIsInitialized;
  private ItemList items;

  static {
    DEFAULT_INSTANCE = new SearchRequestProto();
    ProtoMessageBase.registerDefaultInstance(SearchRequestProto.class, DEFAULT_INSTANCE);
  }

  public SearchRequestProto() {
    this.memoizedIsInitialized = 2;
    this.query = "";
    this.tags = StringLists.EMPTY;
    this.title = "";
    this.items = ItemLists.EMPTY;
  }

  public static SimpleScheduledObserver newBuilder() {
    return (SimpleScheduledObserver) SearchRequestProto.DEFAULT_INSTANCE.newBuilderForType();
  }

  public final int getItemCount() {
    return this.items.size();
  }

  public final void setIndex(int value) {
    // Bit 1 marks index as set. setQuery uses bit 2, setLocation bit 4 and setTypeIndex bit 64.
    this.bitField0 = this.bitField0 | 1;
    this.index = value;
  }

  public final void setQuery(String value) {
    // getClass() throws NullPointerException on null before any field or presence bit changes.
    value.getClass();
    this.bitField0 = this.bitField0 | 2;
    this.query = value;
  }

  public final void setLocation(LocationProto value) {
    this.location = value;
    this.bitField0 = this.bitField0 | 4;
  }

  public final void addItem(String index) {
    index.getClass();
    ItemList value = this.items;
    // A list not flagged mutable is replaced through mutableCopyWithCapacity(size + size) before
    // the add. For example, 3 items request a capacity of 6, and an empty list requests 0.
    if (!((MutableListMarker) value).mutable) {
      int size = value.size();
      this.items = value.mutableCopyWithCapacity(size + size);
    }
    this.items.add(index);
  }

  public final void setTypeIndex(int value) {
    // Stores one less than the argument, so setTypeIndex(3) keeps 2.
    this.typeIndex = value + -1;
    this.bitField0 |= 64;
  }

  @Override
  public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase from) {
    Object[] objects;
    switch (method.ordinal()) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (byte) (from == null ? 0 : 1);
        return null;
      case 2:
        objects = 
            new Object[] {"", "", "", "", "", "", "", "", "", TypeIndexVerifier.INSTANCE, ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SearchRequestProto();
      case 4:
        return new SimpleScheduledObserver(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile PARSER is checked once outside the lock and again inside it, so concurrent
        // first calls create only one CoreDelegate and all callers get the same parser.
        MessageParser parser = SearchRequestProto.PARSER;
        MessageParser parser2 = parser;
        if (parser == null) {
          synchronized (SearchRequestProto.class) {
            parser2 = SearchRequestProto.PARSER;
            if (parser2 == null) {
              parser2 = new CoreDelegate(SearchRequestProto.DEFAULT_INSTANCE);
              SearchRequestProto.PARSER = parser2;
            }
          }
        }
        return parser2;
      default:
        // Any ordinal outside 0 to 6 throws NullPointerException.
        throw null;
    }
  }

  public final String getQuery() {
    return this.query;
  }
}
