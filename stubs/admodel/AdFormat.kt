// Stand-in for the private ad SDK's ad format (the maker's separate ad library; not served).
package admodel

enum class AdFormat {
    Video,
    Static
}
