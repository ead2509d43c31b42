package com.velvera.focusapp.shared.network

/**
 * The one base-URL setting of every HTTP client: the system property "backend.url", read when a
 * client is built. Unset, each client keeps its placeholder host (https://backend.example/ ...);
 * the tests and the start runner set it to the backend stand-in on loopback.
 */
object BaseUrl {
    fun of(placeholder: String): String = System.getProperty("backend.url") ?: placeholder
}
