/*
 * Looks up Throwable.addSuppressed reflectively once, when the object is first initialised, and
 * publishes it as addSuppressedMethod for callers to invoke. It scans Throwable's public methods
 * for that name with exactly one Throwable parameter. The field stays null when no such method
 * exists.
 */
package throwables

import java.lang.reflect.Method

object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods

        var addSuppressedMethod: Method? = null
        for (method in throwableMethods) {
            if (method.name == "addSuppressed") {
                val parameterTypes = method.parameterTypes
                if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                    addSuppressedMethod = method
                    break
                }
            }
        }

        this.addSuppressedMethod = addSuppressedMethod

        var getSuppressedMethod: Method? = null

        for (method in throwableMethods) {
            if (method.name == "getSuppressed") {
                getSuppressedMethod = method
                break
            }
        }
    }
}
