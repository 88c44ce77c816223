package com.cyletec;

/**
 * Only kind 24 is built (DisruptionNotificationRepository3: the disruption entity of an API response).
 * The SDK-engine roles (the upload/config combiner, the VibeState logger, the location error filter)
 * stand in LambdaAdapter3Library.
 */
public final class LambdaAdapter3 implements io.reactivex.rxjava3.functions.Function {
    public final int type;

    public LambdaAdapter3(int i10) {
        this.type = i10;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            default:
                return (DisruptionEntity) ((ApiResponse) obj).getData();
        }
    }
}
