/*
 * Error event of type DATABASE_ERROR that adds a database name and a table name to the fields of
 * UnclassifiedError. A nested Builder collects these two values along with the base builder's
 * values and then constructs the event.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * When writing, Jackson leaves out fields that hold default values; when reading, it skips unknown
 * properties, so extra JSON fields do not fail parsing.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatabaseError extends UnclassifiedError {

  @JsonProperty("database")
  private final String database;

  @JsonProperty("table")
  private final String table;

  public DatabaseError(
      final String status,
      final String message,
      final String stacktrace,
      final String database,
      final String table) {
    super(TrackingEvent.EventType.DATABASE_ERROR, status, message, stacktrace);
    this.database = database;
    this.table = table;
  }

  /**
   * Private no-argument constructor that Jackson can use when reading; message and database start
   * empty, while status, stacktrace and table start null.
   */
  private DatabaseError() {
    this(null, "", null, "", null);
  }

  public static final class Builder extends BaseErrorBuilder<Builder> {

    private String database;
    private String table;

    /**
     * Database starts as an empty string, and table stays null unless setTable is called.
     */
    public Builder(final String code, final String message) {
      super(code, message);
      this.database = "";
    }

    public Builder(final Throwable error) {
      super(error);
      this.database = "";
    }

    public Builder setDatabase(final String database) {
      this.database = database;
      return this;
    }

    public Builder setTable(final String table) {
      this.table = table;
      return this;
    }

    @Override
    public Builder self() {
      return this;
    }

    public DatabaseError build() {
      // The base builder's comment is passed as the status argument.
      return new DatabaseError(comment, message, stackTrace, database, table);
    }
  }
}
