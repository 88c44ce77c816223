/*
 * Keeps a q0a state in step with the current segment of a k0a container and exposes the value held
 * in the state's h holder. getValue resyncs before every read.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSyncer implements u59 {
  public final k0a container;
  public final q0a state;
  public Function1 valueSelector;
  public Function1 valueMapper;

  public StateSyncer(k0a container, q0a state, Function1 valueSelector, Function1 valueMapper) {
    this.container = container;
    this.state = state;
    this.valueSelector = valueSelector;
    this.valueMapper = valueMapper;
  }

  @Override
  public final Object getValue() {
    syncState(container.c.f());
    return ((e29) state.h).getValue();
  }

  public final void syncState(o0a segment) {
    q0a state = this.state;
    j36 loading = state.e;
    j36 cached = state.b;
    x19 mode = state.f;
    j36 output = state.h;
    Object newValue = valueMapper.invoke(segment.c());
    // When container.c.g() is true, the mapped values of segment.b() and segment.c() and the
    // selected spec go straight to state.f.
    if (container.c.g()) {
      state.f(valueMapper.invoke(segment.b()), newValue, (w83) valueSelector.invoke(segment));
    } else {
      w83 spec = (w83) valueSelector.invoke(segment);
      // && binds tighter than ||, so the update is skipped in two cases: state.g is set and the
      // mapped value is null, or the cached value already equals it and mode.j() is -1.
      if (state.g && Intrinsics.areEqual(newValue, null) || Intrinsics.areEqual(((e29) cached).getValue(), newValue) && mode.j() == -1.0F) {
        return;
      }
      ((e29) cached).setValue(newValue);
      ((e29) state.c).setValue(spec);
      state.d(mode.j() == -3.0F ? newValue : ((e29) output).getValue(), !(Boolean) ((e29) loading).getValue());
      Boolean isSentinel = mode.j() == -3.0F;
      ((e29) loading).setValue(isSentinel);
      if (mode.j() >= 0.0F) {
        long duration = state.a().b();
        // A non-negative mode.j() is used as a fraction of the duration, so 0.5 of 1000 passes 500
        // to h; a value of -3 copies the new value instead.
        Object computed = state.a().h((long) (mode.j() * duration));
        ((e29) output).setValue(computed);
      } else if (mode.j() == -3.0F) {
        ((e29) output).setValue(newValue);
      }
      state.g = false;
      // After this, cached holds newValue, so a repeat call with the same value returns early
      // whenever mode.j() reports -1.
      mode.l(-1.0F);
    }
  }
}
