// Stand-in for the private ad SDK's "other earning app" entry (the maker's separate ad library;
// not served). Written from the app's callers: the link that opens the app's store page.
package reward

data class OtherApp(val url: String = "")
