package api

/** The message shown for a request that failed before an answer could be read. */
object ErrorUtils {
    fun getErrorMessage(e: Exception): String = e.message ?: e.javaClass.simpleName
}
