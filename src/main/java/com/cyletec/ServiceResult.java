package com.cyletec;

/**
 * The SDK configuration that the config providers deliver: only the API key, set through the
 * builder.
 */
public final class ServiceResult {
    private final String apiKey;

    private ServiceResult(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static final class Builder {
        private String apiKey;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public ServiceResult build() {
            return new ServiceResult(apiKey);
        }
    }
}
