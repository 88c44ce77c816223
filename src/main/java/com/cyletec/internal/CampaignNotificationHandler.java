/*
 * Turns a push payload that carries a title or message into a campaign notification and a tracking
 * event. matches() gates on the legacy settings flag and on the payload keys. handle() assembles a
 * reactive chain from helper objects that receive this handler and the payload. The public static
 * methods forward to the private steps with an explicit handler instance: emitRecommendation
 * builds the Notification2 from payload strings, and evaluateEligibility decides eligibility and
 * hands creation of the tracking event to the dispatcher.
 */
package com.cyletec.internal;

import android.net.Uri;

import com.cyletec.ArtifactSource;
import com.cyletec.CallableScheduler;
import com.cyletec.CampaignHandler;
import com.cyletec.CampaignType;
import com.cyletec.CompletableFlatMap;
import com.cyletec.LegacyStore;
import com.cyletec.MapHolder3;
import com.cyletec.MaybeSourceAdapter;
import com.cyletec.MultiModeDisposable;
import com.cyletec.ProviderCall;
import com.cyletec.SwitchedCallback;

import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.MaybeEmitter;

public class CampaignNotificationHandler implements CampaignHandler {

    @Deprecated(forRemoval = true)
    private final LegacyStore settings;
    private final ArtifactSource evaluator;
    private final CallableScheduler dispatcher;

    public CampaignNotificationHandler(LegacyStore settings, ArtifactSource evaluator, CallableScheduler dispatcher) {
        this.settings = settings;
        this.evaluator = evaluator;
        this.dispatcher = dispatcher;
    }

    /**
     * Returns false whenever the legacy setting is disabled, whatever the payload holds; otherwise
     * a payload with either key is enough, even if its value is empty. The notification type is
     * not consulted.
     */
    @Override
    public boolean matches(String notificationType, Map<String, String> payloadData) {
        //we decide based on data payload

        return settings.isEnabled() &&
                (payloadData.containsKey("title") ||
                        payloadData.containsKey("message"));
    }

    @Override
    public Completable handle(Map<String, String> payloadData) {
        final MapHolder3 holder = new MapHolder3(payloadData);
        final MaybeSourceAdapter source = new MaybeSourceAdapter(holder, 1);
        final SwitchedCallback mapper = new SwitchedCallback(3, this, payloadData);
        return new CompletableFlatMap(5, source, mapper);
    }

    public static Completable createCampaignSingle(CampaignNotificationHandler self, Notification2 notification, Map payloadData) {
        return self.createDeferredCampaign(payloadData, notification);
    }

    public static Completable checkEligibility(CampaignNotificationHandler self, Notification2 notification, Map payload) {
        return self.evaluateEligibility(notification, payload);
    }

    private Completable createDeferredCampaign(Map payloadData, Notification2 notification) {
        // Deferring means the ProviderCall runs anew on each subscription instead of once when the
        // chain is assembled.
        return Completable.defer(new ProviderCall(this, notification, payloadData, 22));
    }

    public static void publishRecommendation(Map data, MultiModeDisposable emitter) {
        emitRecommendation(data, emitter);
    }

    /**
     * A missing title or message becomes an empty string, so the content never carries null text;
     * the image and the action are optional and are set only when their keys are present.
     */
    private static void emitRecommendation(Map data, MaybeEmitter emitter) {
        NotificationContent.Builder builder = new NotificationContent.Builder();

        final String campaignTitle = (String) data.get("title");
        builder = builder.setTitleTranslated(campaignTitle == null ? "" : campaignTitle);

        final String message = (String) data.get("message");
        builder = builder.setTextTranslated(message == null ? "" : message);


        final String imageUrl = (String) data.get("imageUrl");
        final String imageDescription = (String) data.get("imageDescription");

        if (imageUrl != null) {
            // imageDescription may be null here and is passed on as it is.
            builder.setBigPicture(Uri.parse(imageUrl), imageDescription);
        }

        final String actionUrl = (String) data.get("action");
        if (actionUrl != null) {
            builder.setContentIntent(Uri.parse(actionUrl));
        }

        // Every notification built here uses the contextual-campaign type and the "recommendation"
        // category.
        final Notification2 notification2 = new Notification2.NotificationBuilder(
                CampaignType.CONTEXTUAL_CAMPAIGNS)
                .setContent(builder.build())
                .setCategory("recommendation")
                .build();
        ((MultiModeDisposable) emitter).onSuccess(notification2);
    }

    /**
     * Eligibility is computed synchronously on the calling thread; only building the tracking
     * event is handed to the dispatcher.
     */
    private Completable evaluateEligibility(Notification2 recommendation, final Map payload) {
        String text = recommendation.getContent().getTitleTranslated();
        String body = recommendation.getContent().getTextTranslated();

        // only checked when the title exists and either title or text is not blank
        boolean isEligible = text != null &&
                (text.chars().anyMatch(value -> !Character.isWhitespace(value)) ||
                        body != null && body.chars().anyMatch(value -> !Character.isWhitespace(value))) ?
                evaluator.accepts(recommendation) :
                false;

        // The lambda captures the values computed above. Example: a title of "  " with a body of
        // "Go" counts as not blank, so the evaluator decides; a null title skips the evaluator and
        // gives false even when the body has text.
        return dispatcher.executeForResult(() -> buildResult(payload, text, body, isEligible));
    }

    private static TrackingEvent buildResult(Map payload, String text, String body, boolean isEligible) {
        // Both lookups return null when their keys are absent, and those nulls go to the builder
        // unchanged.
        final String category = (String) payload.get("vibe_type");
        final String contentId = (String) payload.get("communityId");

        return new RichPushNotification
                .Builder(text, body, isEligible)
                .withTitle(category)
                .withBody(contentId)
                .build();
    }
}
