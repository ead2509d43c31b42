package kotlin.jvm.internal

/**
 * Interface for functional objects with a parameter count known at compile time.
 */
interface FunctionWithArity<R> : Function<R> {
    /**
     * @returns the number of parameters the function expects.
     */
    val arity: Int
}
