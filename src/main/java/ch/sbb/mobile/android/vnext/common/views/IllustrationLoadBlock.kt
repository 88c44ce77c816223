package ch.sbb.mobile.android.vnext.common.views

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for IllusConstraintLayout's load block (launched on IO by updateIllu): decodes and
 * crops the illustration for the current size, see [IllusConstraintLayout.loadIllu].
 */
class IllustrationLoadBlock(
    private val layout: IllusConstraintLayout,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit, FunctionBase<Unit> {

    override val arity: Int get() = 2

    override suspend fun invoke(scope: CoroutineScope) {
        layout.loadIllu()
    }
}
