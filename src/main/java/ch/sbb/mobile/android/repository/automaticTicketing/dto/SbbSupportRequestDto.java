/*
 * Support request holding journey id, requester email, subject and body. The values are set once
 * in the constructor and read only through getters. The constructor takes them in a different
 * order from the field declarations: journeyId, email, subject, body.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto;

public class SbbSupportRequestDto {
    private String body;
    private String journeyId;
    private String requesterEmail;
    private String subject;

    public SbbSupportRequestDto(String journeyId, String requesterEmail, String subject, String body) {
        this.journeyId = journeyId;
        this.requesterEmail = requesterEmail;
        this.subject = subject;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getRequesterEmail() {
        return requesterEmail;
    }

    public String getSubject() {
        return subject;
    }
}
