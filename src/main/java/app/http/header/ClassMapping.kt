package app.http.header

/** A registered conversion from sourceClass to targetClass. */
class ClassMapping(@JvmField val sourceClass: Class<*>, @JvmField val targetClass: Class<*>)
