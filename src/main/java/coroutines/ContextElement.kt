package coroutines

/** A context element that reports its key. */
interface ContextElement {
    /**
     * Star-projected so that elements of any type can be handled together.
     */
    val key: ContextKey<*>
}
