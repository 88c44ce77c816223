/*
 * Opens the disruption details screen for an intent whose action is
 * "Action.Goto.DisruptionDetails", and handles each intent at most once. The intentConsumed flag,
 * kept across recreation, and the cleared intent action stop the same intent from being handled
 * again on later resumes or rotations. onNewIntent resets the flag, so the next onResume handles
 * the new intent.
 */
package ch.sbb.mobile.android.vnext.push;

import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;

import disruption.DisruptionDetailsFragment;

import util.StringUtils;

public class PushActivity extends SbbBaseActivity {

    private boolean intentConsumed;

    private void handlePendingIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();

        // Intents reopened from recent tasks carry this flag and are skipped, so an old
        // notification is not shown again.
        boolean wasLaunchedFromHistory = (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        if (action != null && !wasLaunchedFromHistory && !intentConsumed) {
            // Set before the action is checked, so an unrecognized action also counts as consumed.
            intentConsumed = true;
            if (action.equals("Action.Goto.DisruptionDetails")) {
                String title = intent.getStringExtra("KEY_TITLE");
                String message = intent.getStringExtra("KEY_MESSAGE");
                // Both extras must be non-empty; otherwise the intent is consumed but no fragment
                // is shown.
                if (StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(message)) {
                    replaceFragmentWithAnimation(DisruptionDetailsFragment.newInstance(title, message), DisruptionDetailsFragment.TAG, false, null);
                }
            }
            //consumed Intent
            intent.setAction(null);
            setIntent(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        if (savedInstanceState != null) {
            // Restoring the flag stops a rotation from opening the same fragment a second time.
            intentConsumed = savedInstanceState.getBoolean("STATE_CONSUMED_INTENT");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //new Intent needs to be consumed
        intentConsumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handling happens here because onResume runs after both onCreate and onNewIntent.
        handlePendingIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_CONSUMED_INTENT", intentConsumed);
    }
}
