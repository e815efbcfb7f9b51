package screenwake

/** What the keep-screen-on channel answers: `toggle` turns the flag on or off, `isEnabled` says whether it is on. */
interface ChannelNames {
    fun toggle(enable: Boolean)

    fun isEnabled(): Boolean

    companion object {
        const val SCREEN_WAKE_CHANNEL = "screenwake/keep_screen_on"
    }
}
