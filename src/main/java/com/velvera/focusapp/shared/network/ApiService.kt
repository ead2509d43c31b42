/*
 * Declares an empty Retrofit service interface, which RetroClient builds as API_SERVICE.
 */
package com.velvera.focusapp.shared.network

interface ApiService
