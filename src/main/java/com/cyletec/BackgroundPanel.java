/*
 * A semantics-providing node that hands its layout work to a LayoutNodeModifier it builds and
 * delegates to. For semantics it reports its clip shape and declares itself neither clipped nor
 * dismissible.
 */
package com.cyletec;

public final class BackgroundPanel extends NodeBase implements SemanticsProvider {
  public BorderCache compositeSubscription;
  public float radius;
  public SolidColor shape;
  public Scheduler3 clipShape;
  public final LayoutNodeModifier layoutModifier;

  public BackgroundPanel(float radius, SolidColor shape, Scheduler3 clipShape) {
    this.radius = radius;
    this.shape = shape;
    this.clipShape = clipShape;
    DispatchFunction4Library onBuild = new DispatchFunction4Library(this, 5);
    ModifierScope scope = new ModifierScope();
    scope.params = EmptyParams.INSTANCE;
    LayoutNodeModifier modifier = new LayoutNodeModifier(scope, onBuild);
    // delegate(...) attaches the modifier under this node, and layoutModifier keeps the same
    // instance so it can be reached later.
    delegate(modifier);
    this.layoutModifier = modifier;
  }

  @Override
  public final boolean isClipped() {
    return false;
  }

  @Override
  public final boolean isDismissible() {
    return false;
  }

  @Override
  public final void applyTo(SemanticsReceiver scope) {
    // Of the three constructor values, only clipShape reaches the semantics receiver.
    SemanticsHelpers.applyShape(scope, this.clipShape);
  }
}
