package app.http.header

import N.HandlerEntry
import com.bumptech.glide.load.Encoder

class HeaderBuilder(kind: Int) {
    // Kind 4 starts with room for 20 entries; every other kind uses the default capacity.
    @JvmField
    val values: ArrayList<Any> = when (kind) {
        4 -> ArrayList(20)
        else -> ArrayList()
    }

    /**
     * Pairs are stored flat: each name at an even index with its value right after it. Only the
     * value is trimmed, so names keep any surrounding whitespace.
     */
    fun add(name: String, value: String) {
        values.add(name)
        values.add(value.trim())
    }

    /**
     * Assumes values holds only Strings, in name/value order.
     */
    fun build(): X1.Headers {
        return X1.Headers((values as List<String>).toTypedArray())
    }


    /**
     * The first entry whose type is a supertype of cls wins, so insertion order decides between
     * overlapping entries. Returns null when nothing matches, including on an empty list.
     */
    @Synchronized
    fun findHandler(cls: Class<*>): Encoder<*>? {
        var i = 0
        val size = values.size
        while (i < size) {
            val entry = values[i] as HandlerEntry
            if (entry.type.isAssignableFrom(cls)) {
                return entry.handler
            }
            i++
        }
        return null
    }

    /**
     * Returns just superType when cls is already assignable to it. Otherwise it adds superType once for each
     * mapping whose source accepts cls and whose target is a subtype of superType.
     */
    @Synchronized
      fun collectAssignable(cls: Class<*>, superType: Class<*>): ArrayList<Class<*>> {
        val selected = ArrayList<Class<*>>()

        if (superType.isAssignableFrom(cls)) {
            selected.add(superType)
        }else{
            for (entry in values) {
                entry as ClassMapping
                if (entry.sourceClass.isAssignableFrom(cls) && superType.isAssignableFrom(entry.targetClass)) {
                    selected.add(superType)
                }
            }
        }
        return selected
    }

    /**
     * Removes every name/value pair whose name matches, ignoring case.
     */
    fun removeByName(name: String) {
        // After a pair is removed, i -= 2 followed by i += 2 leaves i in place. That index now
        // holds the next pair's name, so adjacent matches are not skipped. With [A,1,a,2],
        // removing "a" checks index 0 twice and ends with an empty list.
        var i = 0
        while (i < values.size) {
            if (name.equals(values[i] as String, ignoreCase = true)) {
                values.removeAt(i) // deletes the name
                values.removeAt(i) // delete the value
                i -= 2
            }
            i += 2
        }
    }
}
