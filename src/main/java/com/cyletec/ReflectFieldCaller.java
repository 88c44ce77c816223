package com.cyletec;

import java.lang.reflect.Field;

/**
 * A {@link MemberCaller} for a reflected JVM field, read from a fixed target object.
 */
public final class ReflectFieldCaller extends ReflectCallerBase implements MemberCaller {
  public final Object target;

  public ReflectFieldCaller(final Field member, final Object target) {
    super(member, false);
    member.getClass();
    this.target = target;
  }

  @Override public final Object call(final Object[] args) throws IllegalAccessException {
    args.getClass();
    FragmentResultHandler.checkArgumentCount(this, args);
    return ((Field) member).get(target);
  }
}
