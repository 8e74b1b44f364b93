/*
 * Base context element that keeps its constructor-given key as ContextElement.key.
 */
package coroutines

abstract class AbstractContextElement(override val key: ContextKey<*>) : ContextElement
