/*
 * Holds a type parameter's name, bounds, variance and reification flag, and renders one as
 * source-like text.
 */
package kotlin.jvm.internal

import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

class TypeParameterReference(
    override val name: String,
    override val upperBounds: List<KType>,
    override val variance: KVariance,
    override val isReified: Boolean
) : KTypeParameter {
    companion object {
        fun render(typeParameter: KTypeParameter): String {
            val sb = StringBuilder()
            // Only IN and OUT add a prefix, so an invariant T renders as "T" and bounds are never
            // shown.
            when (typeParameter.variance) {
                KVariance.IN -> sb.append("in ")
                KVariance.OUT -> sb.append("out ")
                else -> {}
            }
            sb.append(typeParameter.name)
            return sb.toString()
        }
    }
}
