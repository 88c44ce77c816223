/*
 * Builds a tile view for one location record. createView binds a DynamicTileView to the tile
 * frame, fills the title and subtitle from the headline and description, and enqueues an image
 * request for the icon. The icon is drawn through a gradient whose direction and color order come
 * from the location code's hash, so equal codes give the same look. canReplace treats two
 * factories as interchangeable when they are the same class and hold equal data. getDefaultOptions
 * builds location tile options from the same record.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class CardViewFactory implements ViewFactory {

    public final CardData data;

    public CardViewFactory(CardData data) {
        this.data = Objects.requireNonNull(data);
    }

    @Override
    public final String getId() {
        return data.id;
    }

    @Override
    public final boolean canReplace(ViewFactory newFactory) {
        if (this == newFactory) {
            return true;
        }

        // This is an exact class check rather than instanceof. Because the class is final, only
        // CardViewFactory instances pass, which makes the cast below safe.
        if (!CardViewFactory.class.equals(newFactory.getClass())) {
            return false;
        }

        return Objects.equals(((CardViewFactory) newFactory).data, data);
    }

    @Override
    public final View createView(Context context, TileFrame tile) {
        Objects.requireNonNull(tile);

        DynamicTileView view = new DynamicTileView(context);
        view.bind(tile, null, null);

        String description = data.getDescription();
        String headline = data.getHeadline();
        TileViewBinding binding = view.binding;
        TextView titleView = (TextView) binding.title;
        TextView subtitleView = (TextView) binding.subtitle;
        // The title gets three lines when either text is empty and two when both exist, which
        // leaves room for the subtitle. With an empty headline, the description moves into the
        // title and the subtitle is cleared.
        titleView.setMaxLines(description.isEmpty() || headline.isEmpty() ? 3 : 2);
        if (!headline.isEmpty()) {
            titleView.setText(headline);
            subtitleView.setText(description);
        } else {
            titleView.setText(description);
            subtitleView.setText("");
        }

        LocationType type = data.type;
        final String poiCode = data.code;
        ImageView imageView = (ImageView) binding.icon;
        Context imageContext = imageView.getContext();
        int startColor = TileColors.primary.resolve(imageContext);
        int endColor = TileColors.secondary.resolve(imageContext);
        GradientSpec gradient = new GradientSpec(startColor, endColor);
        gradient.startColor = startColor;
        gradient.endColor = endColor;
        gradient.start = new PointF();
        // a stable gradient direction between 0 and 90 degrees, derived from the code
        int hash = Math.abs(poiCode.hashCode());
        // The remainder 0..8999 is read as hundredths of a degree and then converted to radians.
        // For example, a hash of 12345 gives 3345, which is 33.45 degrees, or about 0.584 radians.
        float angle = hash % 9000 / 100.0F * 3.1415927F / 180.0F;
        float diagonal = (float) Math.sqrt(2.0);
        // Scaling by the square root of two puts the end point on the circle through the corner
        // (1,1), and min clamps each coordinate to 1. At 0 degrees the end is (1, 0), and at 45
        // degrees it is (1, 1).
        float endY = Math.min(1.0F, (float) Math.sin(angle) * diagonal);
        float endX = Math.min(1.0F, diagonal * (float) Math.cos(angle));
        gradient.end = new PointF(endX, endY);
        // An even hash swaps the two colors, so the color order also varies from code to code.
        if (hash % 2 == 0) {
            int swap = gradient.startColor;
            gradient.startColor = gradient.endColor;
            gradient.endColor = swap;
        }

        // Stations load a remote picture named after the code, with the local icon resource used
        // as placeholder, error and fallback image. Other types load only the local resource, with
        // the same gradient.
        if (type == LocationType.STATION) {
            int iconRes = StationIcons.iconResource(imageContext, poiCode);
            String suffix = ThemeUtils.isDarkMode(imageContext) ? "_dark" : "";
            // For a code ABC in dark mode, this appends the path segment ABC_dark.webp to the
            // image base URI.
            Uri uri = ((Uri) StationIcons.imageBase.value).buildUpon().appendPath(poiCode + suffix + ".webp").build();
            ImageFetcher fetcher = ImageFetchers.get(imageView.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());
            request.data = uri;
            request.target = new ImageViewSink(imageView);
            request.placeholder = new ResourceImageFactory(iconRes, 2);
            request.error = new ResourceImageFactory(iconRes, 1);
            request.fallback = new ResourceImageFactory(iconRes, 0);
            RequestBuilders.setTransformations(request, CollectionsKt.listOf(new GradientTransformation(gradient)));
            request.scale = ScaleMode.FILL;
            fetcher.enqueue(request.build());
            return view;
        }

        Integer iconRes = StationIcons.iconResource(imageContext, poiCode);
        ImageFetcher fetcher = ImageFetchers.get(imageView.getContext());
        ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());
        request.data = iconRes;
        request.target = new ImageViewSink(imageView);
        RequestBuilders.setTransformations(request, CollectionsKt.listOf(new GradientTransformation(gradient)));
        fetcher.enqueue(request.build());
        return view;
    }

    @Override
    public final TileOptions getDefaultOptions() {
        // requireNonNull makes a record without a type fail here, when options are built.
        return new LocationTileOptions(data.id, data.code, Objects.requireNonNull(data.type), 1);
    }

}
