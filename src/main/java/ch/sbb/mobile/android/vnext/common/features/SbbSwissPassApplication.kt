package ch.sbb.mobile.android.vnext.common.features

import android.app.Application
import com.cyletec.AppComponent
import com.cyletec.AppLifecycleOwner
import com.cyletec.ViewModelStoreProvider

/**
 * Concrete application subclasses must supply the AppComponent through getAppComponent.
 */
abstract class SbbSwissPassApplication : Application(), AppLifecycleOwner, ViewModelStoreProvider {
    abstract fun getAppComponent(): AppComponent
}
