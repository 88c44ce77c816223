/*
 * Hosts the easter-egg game by inflating a base layout and, on first creation only, adding the
 * fragment from EasterEggConfig; after recreation the fragment manager restores the existing
 * fragment.
 */
package ch.sbb.mobile.android.vnext.featureeasteregg;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;

public class EasterEggActivity extends SbbBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            replaceFragment(EasterEggConfig.createFragment(), EasterEggConfig.FRAGMENT_TAG, false);
        }
    }
}
