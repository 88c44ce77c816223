/*
 * Shows a screen listing emergency numbers. onCreate inflates the layout and looks up the title,
 * toolbar and list views. It wires both the home icon and the toolbar navigation to finish the
 * activity. Last, it builds a loader and hands the loader's items to the list adapter. callNumber
 * starts the call intent built for a given number; nothing in this class calls it.
 */
package ch.sbb.mobile.android.vnext.emergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.ActivityIntents;

import emergencynumbers.EmergencyNumberAdapter;
import emergencynumbers.EmergencyNumberLoader;

public class EmergencyActivity extends SbbBaseActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private EmergencyNumberLoader loader;

    private void onHomeIconClick(View view) {
        closeScreen();
    }

    private void onNavigationClick(View view) {
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

    private void setUpRecyclerView() {
        // Passes this activity and the loader's current items to the adapter; the loader field is
        // dereferenced here, so it must already be assigned.
        recyclerView.setAdapter(new EmergencyNumberAdapter(this, loader.getItems()));
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        titleView.setText(R.string.label_emergency);
    }

    /**
     * Static entry point that builds an explicit intent for this activity from any context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EmergencyActivity.class));
    }

    public void callNumber(String number) {
        startActivity(ActivityIntents.createCallIntent(number));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        titleView = findViewById(R.id.toolbarTitle);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.homeIcon).setOnClickListener(this::onHomeIconClick);

        setUpToolbar();

        // Assigned before setUpRecyclerView runs, because that method reads the loader field.
        loader = new EmergencyNumberLoader(this);
        setUpRecyclerView();
    }
}
