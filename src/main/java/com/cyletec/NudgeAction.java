package com.cyletec;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Objects;

/**
 * One action of a nudge (its kind, title, target URI and the result it reports), as stored with the
 * nudge and read back by ItemActionListJsonMapper; written from its callers.
 */
public final class NudgeAction {

    private final ActionKind type;
    private final String title;
    private final Uri uri;
    private final ActionResult result;

    @JsonCreator
    public NudgeAction(@JsonProperty("type") ActionKind type,
                       @JsonProperty("title") String title,
                       @JsonProperty("uri") @JsonDeserialize(using = UriDeserializer.class) Uri uri,
                       @JsonProperty("result") ActionResult result) {
        this.type = type;
        this.title = title;
        this.uri = uri;
        this.result = result;
    }

    public ActionKind getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public ActionResult getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NudgeAction)) {
            return false;
        }
        NudgeAction other = (NudgeAction) o;
        return type == other.type && Objects.equals(title, other.title) && Objects.equals(uri, other.uri)
                && result == other.result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, title, uri, result);
    }
}
