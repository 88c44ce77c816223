package com.cyletec;

public final class LifecycleEventMapper {

    /**
     * Returns the event that moves up from the given state, or null if there is none.
     */
    public static LifecycleEvent getEnterFromInitial(LifecycleState targetState) {
        switch (targetState) {
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;

        }
        // in all other cases, we return a null value.
        return null;
    }

    /**
     * Returns the event that moves up to the given state, or null if there is none.
     */
    public static LifecycleEvent getEnterEvent(LifecycleState nextState) {
        switch (nextState) {
            case CREATED:
                return LifecycleEvent.ON_CREATE;
            case STARTED:
                return LifecycleEvent.ON_START;
            case RESUMED:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }

    /**
     * Returns the event that moves down from the given state, or null if there is none.
     */
    public static LifecycleEvent getExitEvent(LifecycleState fragmentState) {
        switch (fragmentState) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            default:
                return null;
        }
    }
}
