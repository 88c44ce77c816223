/*
 * Immutable holder for template parameters, two key byte wrappers, a session prefix and a boxed
 * Integer priority, each set once in the constructor. The TaskBase getters return the template,
 * session and priority; the two wrappers are read only through their public fields.
 */
package com.cyletec;

public final class ResultHolder extends TaskBase {
  public ResultHolder(
      TemplateParameters template,
      SecretKeyBytes firstWrapper,
      SecretKeyBytes secondWrapper,
      PrefixBytes session,
      Integer priority) {
    this.template = template;
    this.firstWrapper = firstWrapper;
    this.secondWrapper = secondWrapper;
    this.session = session;
    this.priority = priority;
  }

  @Override
  public final ParametersBase getTemplate() {
    return template;
  }

  @Override
  public final PrefixBytes getSession() {
    return session;
  }

  @Override
  public final Integer getPriority() {
    return priority;
  }

  public final TemplateParameters template;

  public final SecretKeyBytes firstWrapper;

  public final SecretKeyBytes secondWrapper;

  public final PrefixBytes session;

  public final Integer priority;
}
