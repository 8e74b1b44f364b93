/*
 * Runs a suspend block undispatched: the caller's continuation is wrapped in a CoroutineFrame with
 * the context holder, and whatever the block returns, a value or the suspension marker, becomes
 * the call's result directly.
 */
package app.coroutine

import app.function.BlockFunction
import app.sentinel.SentinelValue
import coroutines.CoroutineContextHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.c_2

// Runs the block right in the caller's frame, with the given context installed around it.
suspend fun startUndispatched(coroutineContextHolder: CoroutineContextHolder, value: Any?, oldValue: Any?, blockFunction: BlockFunction): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val savedState = c_2.updateThreadContext(coroutineContextHolder, oldValue)
        try {
            val coroutineFrame = CoroutineFrame(continuation, coroutineContextHolder)
            blockFunction.`invoke`(value, coroutineFrame)
        } finally {
            // In finally, so the thread context is restored when the block returns and when it
            // throws.
            c_2.restoreThreadContext(coroutineContextHolder, savedState)
        }
    }

val nullMarker = SentinelValue("NULL")
