// Stand-in for the monetization library's network-time source (the maker's separate library; not
// served). With no time server here it knows no network time, so callers use the device clock.
package network

object InternetTimeProvider {
    fun get(): Long? = null
}
