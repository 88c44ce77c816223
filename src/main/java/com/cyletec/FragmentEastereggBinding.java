package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the fragment_easteregg layout, written from its constructor call in EasterEggFragment.
 */
public final class FragmentEastereggBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView gameOverHighscore;

    @NonNull
    public final MaterialButton gameOverRetry;

    @NonNull
    public final TextView gameOverScore;

    @NonNull
    public final LinearLayout gameOverView;

    @NonNull
    public final EasterEggView gameView;

    public FragmentEastereggBinding(@NonNull FrameLayout rootView, @NonNull TextView gameOverHighscore, @NonNull MaterialButton gameOverRetry, @NonNull TextView gameOverScore, @NonNull LinearLayout gameOverView, @NonNull EasterEggView gameView) {
        this.rootView = rootView;
        this.gameOverHighscore = gameOverHighscore;
        this.gameOverRetry = gameOverRetry;
        this.gameOverScore = gameOverScore;
        this.gameOverView = gameOverView;
        this.gameView = gameView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
