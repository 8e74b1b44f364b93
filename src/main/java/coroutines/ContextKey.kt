package coroutines

/** Key of a context element of type E. */
interface ContextKey<E>
