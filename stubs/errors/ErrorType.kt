// Stand-in for the offerwall library's setup error kinds (the maker's separate library; not served).
package errors

enum class ErrorType {
    API_ERROR,
    INIT_ERROR
}
