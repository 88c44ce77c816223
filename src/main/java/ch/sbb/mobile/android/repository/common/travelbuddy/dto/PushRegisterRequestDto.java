/*
 * Value object wrapping a single push token. equals and hashCode depend only on that token, so two
 * requests with equal tokens compare equal and hash alike.
 */
package ch.sbb.mobile.android.repository.common.travelbuddy.dto;

public class PushRegisterRequestDto {

    private final String pushToken;

    public String getPushToken() {
        return pushToken;
    }

    public PushRegisterRequestDto(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public String toString() {
        return "PushRegisterRequestDto{" +
                "pushToken='" + pushToken + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PushRegisterRequestDto that = (PushRegisterRequestDto) o;

        // Two instances with null tokens count as equal. hashCode returns 0 for a null token to
        // keep the two methods consistent.
        return pushToken != null ? pushToken.equals(that.pushToken) : that.pushToken == null;

    }

    @Override
    public int hashCode() {
        return pushToken != null ? pushToken.hashCode() : 0;
    }
}
