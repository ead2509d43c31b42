// Stand-in for the private ad SDK's ad provider (the maker's separate ad library; not served).
// The stand-in has one provider: itself, with no ad network behind it.
package adcore

enum class AdProvider {
    Local
}
