// Stand-in for the offerwall library's HTTP cache interceptor (the maker's separate library; not
// served). The offerwall's calls are POSTs, which are not cached: requests pass through unchanged.
package t7

import okhttp3.Interceptor
import okhttp3.Response

class CacheStore : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
