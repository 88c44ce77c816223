/*
 * Value object wrapping the registration id of a push registration. Equality and hashing use only
 * that id, with null handled on both sides.
 */
package ch.sbb.mobile.android.repository.common.travelbuddy.dto;

public class PushRegisterResponseDto {

    private final String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public PushRegisterResponseDto(String registrationId) {
        this.registrationId = registrationId;
    }

    @Override
    public String toString() {
        // The printed prefix is PushRegisterDto rather than the class name, so text searches on
        // logged output must use that prefix.
        return "PushRegisterDto{" +
                "registrationId='" + registrationId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PushRegisterResponseDto that = (PushRegisterResponseDto) o;

        // Two instances with null ids count as equal, and hashCode gives 0 in that case.
        return registrationId != null ? registrationId.equals(that.registrationId) : that.registrationId == null;

    }

    @Override
    public int hashCode() {
        return registrationId != null ? registrationId.hashCode() : 0;
    }
}
