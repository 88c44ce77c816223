/*
 * Holds three untyped, mutable references that callers set and read directly; the class stores
 * them and adds no behavior of its own.
 */
package com.cyletec

import kotlin.reflect.jvm.internal.impl.types.Variance
import android.app.KeyguardManager
import com.cyletec.Int16Holder as KeyFailures
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import ch.sbb.mobile.android.vnext.SbbApplication
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import javax.crypto.KeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppServiceHub(@JvmField var source: Any?, @JvmField var target: Any?, @JvmField var delegate: Any?) {

    /**
     * Starts with all three references set to null, so they have to be assigned through the fields
     * afterwards.
     */
    constructor() : this(null, null, null)

}
