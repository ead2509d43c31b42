package kotlin.jvm.internal

import kotlin.reflect.KCallable

/**
 * Implementation of [ClassContainer] used when Kotlin reflection is not available.
 */
class ModuleClassReference(
    override val jClass: Class<*>,
    private val moduleName: String
) : ClassContainer {
    /**
     * Equality and hash use only jClass, so moduleName never affects either.
     */
    override fun equals(other: Any?): Boolean = other is ModuleClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

    /** Listing a class's members needs Kotlin reflection, which is not available. */
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()
}
