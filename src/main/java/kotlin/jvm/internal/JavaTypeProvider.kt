/*
 * Marks a Kotlin type that can also expose its Java reflection Type.
 */
package kotlin.jvm.internal

import java.lang.reflect.Type
import kotlin.reflect.KType

interface JavaTypeProvider : KType {
    val javaType: Type
}
