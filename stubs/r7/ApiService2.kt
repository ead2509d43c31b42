// Stand-in for the offerwall library's Retrofit service (the maker's separate library; not served).
// The app calls none of its methods.
package r7

interface ApiService2
