/*
 * Configures a commute widget. It reads the widget id from the launching intent, inflates the
 * configuration layout and checks that four child views are present. It then wires a list adapter
 * to the view model's state flow. If any view is missing, it reports the first absent id by name
 * instead of building the screen.
 */
package ch.sbb.mobile.android.vnext.featurewidgets.commute.configuration

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import com.cyletec.ActivityViewModelSupplier
import com.cyletec.BottomSpaceDecoration
import com.cyletec.CommuteItemBinder
import com.cyletec.CommuteWidgetViewModel
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds6
import com.cyletec.LazyViewModelHolder
import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import com.cyletec.MultiTypeAdapter
import com.cyletec.SwitchingTask
import com.cyletec.TileBinding
import com.cyletec.UiUpdateCoroutine
import com.cyletec.ViewIds3

import androidx.viewbinding.ViewBindings
class CommuteWidgetConfigurationActivity : AppCompatActivity() {

    /**
     * Holder for the CommuteWidgetViewModel; onCreate reads its value once and casts it to reach
     * the state flow.
     */
    val viewModel = LazyViewModelHolder(
        CommuteWidgetViewModel::class,
        ActivityViewModelSupplier(this, 0),
        SwitchingTask(this, 13),
        ActivityViewModelSupplier(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or a missing key both fall back to INVALID_APPWIDGET_ID, so the
        // item binder always receives an Int.
        val appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Inflated without a parent; the root is attached only by setContentView once every
        // required child is found.
        val view = layoutInflater.inflate(LayoutIds6.activity_commute_configuration, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var missingId = ViewIds3.commutingRoutesList
        // Each lookup runs only if the previous one succeeded, and missingId is updated before
        // each step. For example, a null emptyView leaves missingId at ViewIds3.emptyView for the
        // report below.
        val commutingRoutesList = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
        if (commutingRoutesList != null) {
            missingId = ViewIds3.emptyView
            val emptyView = ViewBindings.findChildViewById(view, missingId) as ErrorView?
            if (emptyView != null) {
                missingId = ViewIds3.errorView
                val errorView = ViewBindings.findChildViewById(view, missingId) as ErrorView?
                if (errorView != null) {
                    missingId = ViewIds3.loadingView
                    val loadingView = ViewBindings.findChildViewById(view, missingId) as SbbLoadingView?
                    if (loadingView != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        val binding = TileBinding(root, commutingRoutesList, emptyView, errorView, loadingView, 0)
                        setContentView(root)

                        val adapter = MultiTypeAdapter(CommuteItemBinder(this, appWidgetId, this, 0))
                        commutingRoutesList.adapter = adapter
                        commutingRoutesList.addItemDecoration(BottomSpaceDecoration(Dimens.dp4))

                        // Collection is bound to this activity's lifecycle; each emitted state
                        // goes to UiUpdateCoroutine with the binding and adapter.
                        LifecycleFlowBinder.collect(
                            this,
                            (viewModel.value as CommuteWidgetViewModel).state,
                            null,
                            UiUpdateCoroutine(binding, adapter, null, 4)
                        )
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; setContentView was never called on this path.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
