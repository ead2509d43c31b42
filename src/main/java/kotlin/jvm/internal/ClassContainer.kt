package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

/**
 * Interface for [KDeclarationContainer] implementations that represent Java classes.
 */
interface ClassContainer : KDeclarationContainer {
    /**
     * Return the [Class] instance that represents this class or interface.
     */
    val jClass: Class<*>
}
