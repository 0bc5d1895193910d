package unnamed

/** The code's hidden strings: nothing decodes them, so each comes back as it is written. */
object StringLookup {
    @JvmStatic
    fun decode(s: String): String = s
}
