// Stand-in for the withdraw-funds library's button callback (the maker's separate library; not
// served): a sheet or dialog reports a button ("share", "close", ...) or a code verification.
package listener

interface ButtonClickListener {
    fun onButtonClick(data: String) {}
    fun onVerifyCode(verified: Boolean) {}
}
