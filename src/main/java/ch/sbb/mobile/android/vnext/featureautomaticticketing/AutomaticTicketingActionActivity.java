/*
 * Hosts a single ticket screen. start packs a ticket and a start-station name into an intent with
 * a fixed action, and onCreate reads them back to place the ticket fragment. On recreation, when
 * saved state is non-null, it skips this and leaves the fragment the system restored. An intent
 * without an action closes the activity; an unknown action or missing extras leaves the layout
 * empty.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;

import com.zalririx.sdk.api.services.tracking.domain.Ticket;

public class AutomaticTicketingActionActivity extends SbbBaseActivity {

    private static final String ARG_START_STATION_NAME = "ARG_START_STATION_NAME";
    private static final String ARG_TICKET = "ARG_TICKET";
    private static final String ACTION_SHOW_TICKET = "ACTION_SHOW_TICKET";

    public static void start(Context context, Ticket ticket, String startStationName) {
        Intent intent = new Intent(context, AutomaticTicketingActionActivity.class);
        intent.setAction(ACTION_SHOW_TICKET);
        intent.putExtra(ARG_TICKET, ticket);
        intent.putExtra(ARG_START_STATION_NAME, startStationName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_ticketing_action);

        // Returning on restore avoids placing a second ticket fragment over the one the fragment
        // manager restored.
        if (savedInstanceState != null) {
            return;
        }

        Bundle args = getIntent().getExtras();
        String action = getIntent().getAction();
        if (action == null) {
            finish();
            return;
        }

        // Only ACTION_SHOW_TICKET is handled; any other action falls through without adding a
        // fragment.
        switch (action) {
            case ACTION_SHOW_TICKET:
                if (args != null) {
                    replaceFragment(AutomaticTicketingTicketScreens
                            .create((Ticket) args.getParcelable(ARG_TICKET), args.getString(ARG_START_STATION_NAME)), AutomaticTicketingTicketScreens.TICKET_TAG, false);
                }
                break;
        }
    }
}
