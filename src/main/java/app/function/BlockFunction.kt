package app.function

/** A two-argument block: the value and the continuation to resume. */
interface BlockFunction {
    /**
     * Both arguments are nullable, and the result is whatever the block yields.
     */
    fun invoke(value: Any?, continuation: Any?): Any?
}
