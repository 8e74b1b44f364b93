package app.coroutine

import coroutines.CoroutineContextHolder
import kotlin.coroutines.Continuation

/** Resumes completion, running in the given context. */
class CoroutineFrame(@JvmField val completion: Continuation<Any?>, override val context: CoroutineContextHolder) :
    Continuation<Any?> {
    /**
     * Results pass straight to completion. Only the context differs from it.
     */
    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}
