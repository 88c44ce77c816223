/*
 * Jackson-mapped base for GraphQL responses that holds the "errors" array. Each error carries a
 * message and an extensions object whose "classification" maps onto one of six error types by the
 * wire names given on the enum constants. Unknown JSON properties are ignored at every level, so
 * extra fields do not fail deserialization.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class GraphQLErrorsBase {
    /**
     * Always non-null; filled only by the constructor and exposed read-only.
     */
    @JsonProperty("errors")
    private final List<GraphQLError> errors = new ArrayList();

    public GraphQLErrorsBase(Collection<GraphQLError> collection) {
        // A null collection leaves the list empty; the elements are copied, so later changes to
        // the caller's collection have no effect here.
        if (collection != null) {
            this.errors.addAll(collection);
        }
    }

    public List<GraphQLError> getErrors() {
        // Callers get a read-only view, and any attempt to modify it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(this.errors);
    }

    public enum ErrorType {
        @JsonProperty("InvalidSyntax")
        INVALID_SYNTAX,
        @JsonProperty("ValidationError")
        VALIDATION_ERROR,
        @JsonProperty("DataFetchingException")
        DATA_FETCHING_EXCEPTION,
        @JsonProperty("NullValueInNonNullableField")
        NULL_VALUE_IN_NON_NULLABLE_FIELD,
        @JsonProperty("OperationNotSupported")
        OPERATION_NOT_SUPPORTED,
        @JsonProperty("ExecutionAborted")
        EXECUTION_ABORTED
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ErrorClassification {
        private final ErrorType classification;

        @JsonCreator
        public ErrorClassification(@JsonProperty("classification") ErrorType errorType) {
            this.classification = errorType;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GraphQLError {
        private final ErrorClassification extensions;
        private final String message;

        @JsonCreator
        public GraphQLError(@JsonProperty("message") String str, @JsonProperty("extensions") ErrorClassification errorClassification) {
            this.message = str;
            this.extensions = errorClassification;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
