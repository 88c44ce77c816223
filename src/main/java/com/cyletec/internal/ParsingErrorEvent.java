package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are ignored. With NON_DEFAULT on the class, Jackson leaves out
 * properties equal to those of an instance made by the no-argument constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class ParsingErrorEvent extends UnclassifiedError {

  @JsonProperty("targetClass")
  private final String targetClass;

  /**
   * Used by Jackson. Its values, null fields and an empty message, are the defaults that
   * serialization omits.
   */
  private ParsingErrorEvent() {
    this(null, "", null, null);
  }

  public ParsingErrorEvent(String comment, String message, String stackTrace,
      String targetClass) {
    super(TrackingEvent.EventType.PARSING_ERROR, comment, message, stackTrace);
    this.targetClass = targetClass;
  }

  /**
   * Builds the ParsingErrorEvent.
   */
  public static final class Builder extends UnclassifiedError.BaseErrorBuilder<Builder> {

    private String targetClassName;

    /**
     * Creating a ParsingErrorEvent.Builder for the given throwable.
     * @param throwable the source of the ParsingErrorEvent
     */
    public Builder(Throwable throwable) {
      super(throwable);
    }

    /**
     * Add the {@link Class} that was parsed.
     *
     * @param targetClass the class which was parsed; its simple name is stored
     * @return this builder
     */
    public Builder setTargetClass(Class<?> targetClass) {
      // Only the simple name is kept, so the package is lost. A null class throws
      // NullPointerException.
      this.targetClassName = targetClass.getSimpleName();
      return this;
    }

    /**
     * Builds the new ParsingErrorEvent with the values set before.
     *
     * @return - the ParsingErrorEvent
     */
    public ParsingErrorEvent build() {
      return new ParsingErrorEvent(comment, message, stackTrace, targetClassName);
    }

    @Override
    public Builder self() {
      return this;
    }
  }
}
