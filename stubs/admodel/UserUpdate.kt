// Stand-in for the private ad SDK's user-update notice (the maker's separate ad library; not served).
package admodel

data class UserUpdate(val userId: String? = null)
