package kotlin.jvm.internal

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
}
