package ch.sbb.mobile.android.vnext.testing

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.R
import com.cyletec.Analytics
import com.cyletec.ConsentManagementDialog
import com.cyletec.WelcomeDialogFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app from its start for a job's test: MainActivity under Robolectric as a fresh install starts
 * it, through the first start's screens as a new user goes (the welcome, then the consent, accepted),
 * the main looper run by [idle]. Taps go through the app's
 * own views: [tap] a tab of the bar (R.id.tabPlanning, ...) or any view, then wait for a screen.
 * An [intent] starts it as that intent does (a notification's tap, ...).
 */
class AppStart(intent: Intent? = null) {

    val activity: MainActivity

    /** The activity's lifecycle, e.g. newIntent(intent) for an intent that reaches the running app. */
    val controller: ActivityController<MainActivity>

    init {
        // The app's preferences object outlives a test's application: each start reads its own.
        Analytics.defaultConfig.clear(null)
        // The SwissPass card's logo animates without end: its frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        freshProcessLifecycle()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        activity = controller.setup().get()
        idle()
        // A new user's first start: the welcome's "let's go", then the consent's accept (an intent's
        // screen closes the welcome; a later start in the same test shows neither).
        fun press(dialog: DialogFragment?, id: Int) = dialog?.requireView()?.findViewById<View>(id)?.let { button ->
            // A dialog's window is laid out at its first frame, which may follow its fragment's resume.
            idleUntil("${dialog::class.java.simpleName}'s window laid out") { button.width > 0 }
            tap(button)
        }
        press(fragments().filterIsInstance<WelcomeDialogFragment>().firstOrNull(), R.id.letsgo)
        press(fragments().filterIsInstance<ConsentManagementDialog>().firstOrNull(), R.id.acceptButton)
        // This start's process lifecycle has reached its observer; a later test's application,
        // started with or without this class, finds a process lifecycle that has not started.
        setProcessLifecycle("registry", LifecycleRegistry(ProcessLifecycleOwner.get()))
    }

    private fun setProcessLifecycle(name: String, value: Any) =
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)

    /**
     * The process lifecycle that the application observes, as a device's process start sets it up
     * (lifecycle-process's start-up initializer, which Robolectric does not run): it outlives a
     * test's application, so each start gets a fresh one, with no activity started yet and only
     * this application's observer, attached to this application.
     */
    private fun freshProcessLifecycle() {
        val registry = LifecycleRegistry(ProcessLifecycleOwner.get())
        setProcessLifecycle("registry", registry)
        setProcessLifecycle("startedCounter", 0)
        setProcessLifecycle("resumedCounter", 0)
        setProcessLifecycle("pauseSent", true)
        setProcessLifecycle("stopSent", true)
        val application = RuntimeEnvironment.getApplication() as SbbApplication
        registry.addObserver(application.lifecycleObserver)
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, application)
    }

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the looper (and lets the app's background work go on) until [done], for at most 20 s. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(100)
        }
        assertTrue("waited for $what", done())
    }

    /** Every fragment of the activity, the tabs' hosts, screens and dialogs with their children. */
    fun fragments(): List<Fragment> {
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** The shown fragment of type T, once it is resumed. */
    inline fun <reified T : Fragment> screen(): T {
        idleUntil(T::class.java.simpleName) { fragments().any { it is T && it.isResumed } }
        return fragments().filterIsInstance<T>().last { it.isResumed }
    }

    /**
     * Taps the view [id] of the activity (a tab of the bar, a button, ...) or of [in_], as [tap] a view,
     * once it is laid out (a dialog's window is laid out at its first frame, after its fragment's resume).
     */
    fun tap(id: Int, in_: View = activity.window.decorView) {
        val view = in_.findViewById<View>(id)
        assertTrue("view ${activity.resources.getResourceEntryName(id)} is shown", view != null && view.isShown)
        idleUntil("view ${activity.resources.getResourceEntryName(id)} laid out") { view.width > 0 }
        tap(view)
    }

    /**
     * Taps [view] (a button, a row, ...) as a finger does, by [touch] at its centre, then runs the
     * looper: a view with no size, or one under another, gets no tap.
     */
    fun tap(view: View) {
        touch(view)
        idle()
    }

    /** Closes [dialog], which shows no close button, as a user does: the back key down and up through its window. */
    fun back(dialog: DialogFragment) {
        val shown = dialog.requireDialog()
        // A dialog's window is attached at its first frame, which may follow its fragment's resume.
        idleUntil("${dialog::class.java.simpleName}'s window") { shown.window!!.decorView.isAttachedToWindow }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            shown.window!!.decorView.dispatchKeyEvent(KeyEvent(time, time, action, KeyEvent.KEYCODE_BACK, 0))
        }
        idle()
        assertTrue("${dialog::class.java.simpleName} closed by back", !shown.isShowing)
    }

    /** A touch down and up at the centre of [view], dispatched through the window that shows it. */
    fun touch(view: View) = AppStart.touch(view)

    companion object {
        /**
         * [touch] for a test whose screen is hosted by an activity of its own, or a first start that
         * shows the welcome.
         */
        fun touch(view: View) {
            assertTrue("view $view is shown with room", view.isShown && view.width > 0 && view.height > 0)
            // Scrolled into the window first, as a finger scrolls to a row below the screen's end.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // The centre in the coordinates of the window's root view, which the touch is dispatched
            // to (a location in the window leaves out how far the window is panned to show the view).
            val at = IntArray(2)
            view.getLocationInWindow(at)
            val root = IntArray(2)
            view.rootView.getLocationInWindow(root)
            val x = at[0] - root[0] + view.width / 2f
            val y = at[1] - root[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
        }
    }
}
