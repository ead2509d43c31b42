// Stand-in for the private ad SDK's daily-earning-limit config (the maker's separate ad library;
// not served). Written from the app's callers: the texts of the limit sheet and the other apps.
package reward

data class EarningAppConfig(
    val title: String? = null,
    val message: String? = null,
    val listHeader: String? = null,
    val pages: List<OtherApp>? = null
)
