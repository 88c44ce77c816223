package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {@link TrackingEvent} that is created when we were not able to write a file to local storage.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class FileStorageError extends UnclassifiedError {

    /** The name of the file which we wanted to store. */
    @JsonProperty(value = "filename")
    private final String fileName;

    /**
     * Used by Jackson to deserialize. The empty message and file name are placeholders until the
     * JSON values are applied.
     */
    @SuppressWarnings("unused")
    private FileStorageError() {
        this(null, "", null, "");
    }

    public FileStorageError(String comment, String message, String stacktrace,
                            String fileName) {
        super(EventType.FILE_STORAGE_ERROR, comment, message, stacktrace);
        this.fileName = fileName;
    }

    public static final class Builder extends BaseErrorBuilder<Builder> {

        /**
         * Empty by default, so a builder without withFileName still produces a non-null name. That
         * empty value equals the no-arg default, so NON_DEFAULT omits it from the JSON.
         */
        private String fileName = "";

        public Builder(Throwable throwable) {
            super(throwable);
        }

        /**
         * The name of the file which we wanted to store.
         *
         * @param fileName the name of the file
         * @return Builder instance for method chaining
         */
        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public FileStorageError build() {
            return new FileStorageError(comment, message, stackTrace, fileName);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
