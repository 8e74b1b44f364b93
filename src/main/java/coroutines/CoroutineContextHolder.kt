package coroutines

import kotlin.coroutines.CoroutineContext

/** A coroutine context that a block runs in. */
interface CoroutineContextHolder : CoroutineContext
