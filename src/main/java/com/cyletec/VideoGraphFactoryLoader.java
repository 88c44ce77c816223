/*
 * Builds a media3 SingleInputVideoGraph factory by reflection from graphOptions and calls start on
 * the result. If the media3 effect classes are absent or any reflective step fails, the exception
 * is passed to ke.a and start returns.
 */
package com.cyletec;

import java.lang.reflect.Constructor;

public final class VideoGraphFactoryLoader {

    public final GraphOptions graphOptions = new GraphOptions();

    public final void start(){
        VideoGraphFactoryLoader loader;
        try {
            Class<?> videoGraphClass = Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
            Constructor<?> constructor = videoGraphClass.getConstructor(GraphOptions.class);
            loader = (VideoGraphFactoryLoader) constructor.newInstance(graphOptions);
        } catch (Exception e) {
            ke.a(e);
            return;
        }
        loader.start();
    }
}
