/*
 * A suspend body that, when run, calls Refresher.refresh with its owner.
 */
package com.cyletec

class RefreshCoroutine(val owner: Refresher, private val kind: Int) : SuspendLambda<Unit>(2){
    override suspend fun invokeSuspend() {
        Refresher.refresh(owner)
    }
}
