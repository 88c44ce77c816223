package com.cyletec;

public final class ThreeStateViewModel extends ClosableViewModel {
  public final AttachmentsState firstState;

  public final AttachmentsState secondState;

  public final AttachmentsState nullableState;

  public final Dispatcher dispatcher;

  public ThreeStateViewModel() {
    super();

    this.firstState=StateFactory.wrapNullable("");
    this.secondState=StateFactory.wrapNullable("");
    // Unlike the other two states, this one starts as null rather than an empty string.
    this.nullableState=StateFactory.wrapNullable(null);
    this.dispatcher=new Dispatcher(this, 25);
  }
}
