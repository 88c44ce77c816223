package com.cyletec
import com.cyletec.PaymentMethodAddFragment as PaymentMethodAddFragment2
import kotlin.LazyThreadSafetyMode
import com.cyletec.Logger5 as Logger

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.Task
import java.io.InputStream
import java.util.Arrays
import java.util.Objects

/**
 * The library half of TypedWrapper (Compose managed values, Play services connection callbacks,
 * Tink key bytes, a Glide loader factory, a sheet insets callback, the engine's result handler and
 * the other merged library roles), moved out of it as it stands: no file of the app
 * builds these roles, so this file stays out of the build. TypedWrapper keeps the payment-method
 * picker listener (type 23) that PaymentMethodAddFragment builds.
 *
 * Multi-purpose holder whose behaviour depends on [type]; [value] holds the wrapped object.
 */
class TypedWrapperLibrary(@JvmField var value: Any?, @JvmField val type: Int) : ResultHandler, ConnectionFailedListener, TaskProvider2, ProviderCallback, TaskProvider, ValueTransform, UriLoaderFactory, Defaults8, StreamCallback, ResultProvider {

    constructor(host: ConnectionHost) : this(host, 4)

    constructor(prefs: SharedPreferences) : this(prefs, 1)

    constructor(view: View) : this(view, 16) {
        lazy(LazyThreadSafetyMode.NONE, DeferredAction(this, 12))
    }

    constructor(holder: PlayServicesHolder, tag: String?) : this(holder, 8)

    /**
     * Wraps a zeroed IntArray of the given length.
     */
    constructor(size: Int) : this(StateFactory.wrapNullable(IntArray(size)), 22)

    /**
     * The marker byte only selects this constructor; kind decides what value holds. A kind not
     * listed here, such as 0, leaves value null.
     */
    constructor(marker: Byte, kind: Int) : this(null, kind) {
        when (kind) {
            9 -> {
                this.value = ThreadSafeHandler.create(Looper.getMainLooper())
            }
            10 -> {
                this.value = NodeTreeSet(DepthComparator.INSTANCE)
            }
            11 -> {
                this.value = Uri.parse("https://planning.example/station-tiles/")
            }
            12 -> {
                this.value = ArrayList<Any?>()
            }
            15 -> {
                this.value = TicketActionHandler(21)
            }
            18 -> {
                val store = ManagedValuesStore()
                this.value = store
                // A disposed store is never entered. A store that is not disposed is entered
                // exactly once, and entering it a second time reports a failure.
                if (!store.isDisposed) {
                    if (store.enteredComposition) {
                        ComposeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnterComposition()
                    store.enteredComposition = true
                }
            }
        }
    }

    /**
     * A successful result requests the service with the host's scopes. Only failures reach
     * failureCallback, and they are dropped when it is null.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val success = result.isSuccess

        val host = value as ConnectionHost

        if (success) {
            host.requestService(null, host.scopes())
            return
        }

        val callback = host.failureCallback
        if (callback != null) {
            callback.onConnectionFailed(result)
        }
    }

    override fun apply(o: Any?): Any? {
        when (type) {
            // The five array elements are spread into the wrapped function. Any other array size
            // reports the wrong size and yields null.
            14 -> {
                val args = o as Array<*>
                val result: Any?
                if (args.size == 5) {
                    result = (value as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).combine(args[0], args[1], args[2], args[3], args[4])
                } else {
                    ArraySizeErrors.wrongSize(args.size, "Array of size 5 expected but got ")
                    result = null
                }
                return result
            }
            else -> {
                // The wrapped transform must return a non-null Iterable; null fails requireNonNull
                // with this message.
                val mapped = (value as ValueTransform).apply(o)
                Objects.requireNonNull(mapped, "The mapper returned a null Iterable")
                return AbstractSuspendFunction(mapped as Iterable<*>, 6)
            }
        }
    }

    override fun onScrollStateChanged(i: Int) {
    }

    override fun onSelectionChanged(i: Int) {
    }

    override fun onScrolled(i: Int, f: Float) {
    }

    fun addNode(node: ModifierNodeHolder) {
        // An unattached node only logs a warning and is still added.
        if (!node.isAttached()) {
            Logger.warn("DepthSortedSet.add called on an unattached node")
        }
        (value as NodeTreeSet).add(node)
    }

    suspend fun runSuspended(collector: FlowOperator): Any? {
        (value as StateSource).collectInto(collector)
        ErrorReporter2.nothingReached()
        return null
    }

    /**
     * Returns the package name of the provided Context; a null name is reported as a failure and
     * null is returned.
     */
    override fun get(): Any? {
        val packageName = ((value as InstanceProvider).get() as Context).packageName
        if (packageName != null) {
            return packageName
        }
        ErrorReporter2.failNull("Cannot return null from a non-@Nullable @Provides method")
        return null
    }

    // Shrinks the packed size by the insets and moves the origin to the top-left inset.
    fun updateBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = value as Navigator
        val transform = scope.transform()
        // The size is packed as two float bit patterns, width in the high 32 bits and height in
        // the low 32. For example, a 100 x 40 size with insets left 10, right 10, top 5 and bottom
        // 5 becomes 80 x 30.
        val width = Float.fromBits((scope.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // The negated >= tests reject NaN as well as negative values, because NaN >= 0 is false.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            GeometryChecks.fail("Width and height must be greater than or equal to zero")
        }
        scope.setSize(packed)
        // The origin moves to the top-left inset only after the shrunk size is stored.
        transform.translate(left, top)
    }

    fun removeNode(node: ModifierNodeHolder): Boolean {
        // An unattached node only logs a warning and is still removed.
        if (!node.isAttached()) {
            Logger.warn("DepthSortedSet.remove called on an unattached node")
        }
        return (value as NodeTreeSet).remove(node)
    }

    override fun applyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val host = value as LayoutHost
        // The previous listener is removed before the new one is added, so this host keeps at most
        // one insets listener on the behavior.
        val previous = host.insetsListener
        if (previous != null) {
            host.behavior.callbacks.remove(previous)
        }
        val listener = InsetsListener(host.sheetView, insets)
        host.insetsListener = listener
        listener.attachWindow(host.window)
        host.behavior.addCallback(listener)
        // The insets are passed through unchanged.
        return insets
    }

    /**
     * Under a BaseDialogFragment2 parent, the credit card form is shown directly. Otherwise it
     * opens as a child anchored to the parent's header, and nothing happens if the parent, its
     * view or the header is missing.
     */
    override fun openPaymentMethodDialog() {
        val origin = value as PaymentMethodAddFragment2
        if (origin.parentFragment is BaseDialogFragment2) {
            val allowedMethods = origin.allowedMethods.value as AllowedPaymentMethodsPerRole
            val roleId = origin.requestKey.value as String?
            val scope = origin.resultKeyLazy.value as ProductType
            val fragment = CreditCardPaymentFragment()
            val bundle = Bundle()
            // These keys must match the ones CreditCardPaymentFragment reads.
            bundle.putParcelable("ARG_ALLOWED_DATATRANS_CREDIT_CARD_IDENTIFIERS", allowedMethods)
            bundle.putString("ARG_ROLE_ID", roleId)
            bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", scope)
            fragment.arguments = bundle
            origin.replaceWithTransitions(fragment, CreditCardPaymentFragment.CANONICAL_NAME)
            return
        }
        val parentFragment = origin.parentFragment
        if (parentFragment != null) {
            val view = parentFragment.view
            if (view != null) {
                val header = view.findViewById<ProfileHeaderView>(ViewIds.header)
                if (header != null) {
                    val allowedMethods = origin.allowedMethods.value as AllowedPaymentMethodsPerRole
                    val roleId = origin.requestKey.value as String?
                    val scope = origin.resultKeyLazy.value as ProductType
                    val fragment = PaymentMethodAddCreditCardFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE", allowedMethods)
                    bundle.putString("ARG_ROLE_ID", roleId)
                    bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", scope)
                    fragment.arguments = bundle
                    origin.replaceInParentFragment(
                        fragment,
                        PaymentMethodAddCreditCardFragment.CANONICAL_NAME,
                        listOf(header)
                    )
                }
            }
        }
    }

    /**
     * The pivot is packed like the size, with x in the high 32 bits and y in the low 32.
     * Translating to the pivot, scaling, then translating back keeps the pivot fixed; for example,
     * pivot (50, 20) stays at (50, 20) under a scale of 2.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (value as Navigator).transform()
        val pivotX = (pivot shr 32).toInt()
        val pivotXValue = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotXValue, Float.fromBits(pivotY))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    fun moveTo(left: Float, top: Float) {
        (value as Navigator).transform().translate(left, top)
    }

    override fun toTask(obj: Any?): Task<*> {
        val profileSnapshot = obj as ProfileSnapshot?
        val controller = (value as PlayServicesHolder).controller
        // A null snapshot yields a task that is already complete with a null result. Otherwise
        // both the profile task and the serial worker submission are combined.
        if (profileSnapshot == null) {
            return DpConverter.forResult(null)
        }
        return DpConverter.whenAll(
            Arrays.asList(
                ProfileTask.startTask(controller),
                controller.worker.submit(
                    null,
                    controller.executors.serial as SerialExecutor
                )
            )
        )
    }

    override fun toString(): String {
        when (type) {
            10 -> {
                return (value as NodeTreeSet).toString()
            }
            // Lists only the keys of the registry map, not its values.
            17 -> {
                val holder = value as LazyFactoryHolder
                return "$holder: ${(PropertyDelegates.getValue(holder.registry, LazyFactoryHolder.properties[0]) as Map<*, *>).keys}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun createLoader(factory: StrategyConfig?): TypeAdapterFactoryResult {
        // Types 15 and 20 ignore factory. Every other type needs a non-null factory, because !!
        // throws on null.
        when (type) {
            15 -> {
                return StateHolderAdapter(value as TicketActionHandler)
            }
            else -> return ResourceLoader(value as Resources, factory!!.build(Uri::class.java, InputStream::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun stringPreference(wrapper: TypedWrapperLibrary, key: String?, serializer: ValueSerializer): PrefsDelegate {
            val reader = PrefsLambda(wrapper, 1)
            // Bound reference to SharedPreferences.Editor.putString used as the writer.
            val writer = BoundMethodReference(
                2,
                Objects.requireNonNull((wrapper.value as SharedPreferences).edit()),
                SharedPreferences.Editor::class.java,
                "putString",
                "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences\$Editor;",
                0,
                11
            )
            return PrefsDelegate(key, reader, null, serializer, writer)
        }

        @JvmStatic
        fun forCode(code: Int): TypedWrapperLibrary {
            return TypedWrapperLibrary(Boxes.wrap(Codes.of(code)), 28)
        }

        @JvmStatic
        fun watchConnectivity(context: Context): TypedWrapperLibrary {
            // The wrapper is returned in every case. If registering the callback throws a
            // RuntimeException, its value is reset to null under the class lock.
            val manager = context.getSystemService("connectivity") as ConnectivityManager?
            val wrapper = TypedWrapperLibrary(0.toByte(), 0)
            if (manager != null) {
                try {
                    manager.registerDefaultNetworkCallback(DefaultNetworkCallback(wrapper, 3))
                    return wrapper
                } catch (e: RuntimeException) {
                    synchronized(TypedWrapperLibrary::class.java) {
                        wrapper.value = null
                        return wrapper
                    }
                }
            }
            return wrapper
        }
    }
}
