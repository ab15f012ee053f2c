package token

/** Where a token's key set comes from; "md" is the app's converted metadata. */
sealed class TokenKeySource {
    abstract fun keys(): List<String>

    object Default : TokenKeySource() {
        override fun keys() = listOf("osv", "model", "make", "lang", "tz", "pkg", "appv", "md")
    }
}
