/*
 * Index 0 to 4 sets font size, letter spacing, paragraph spacing, theme and line height in that
 * order, and any other index sets word spacing. These indexes do not match SettingAccessor's
 * numbering. Only the chosen field changes in the copy.
 */
package app.reader

import org.readium.r2.navigator.preferences.Theme

/** Sets one reading preference to a value and rebuilds the store's state from the result. */
class SettingUpdater(private val store: SettingsStore, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val preferences = (store.state as ReaderState).preferences
        store.state = store.createState(
            when (index) {
                // A null value clears the preference, and a value of any other type throws
                // ClassCastException before the state is touched.
                0 -> preferences.copy(fontSize = value as Double?)
                1 -> preferences.copy(letterSpacing = value as Double?)
                2 -> preferences.copy(paragraphSpacing = value as Double?)
                3 -> preferences.copy(theme = value as Theme?)
                4 -> preferences.copy(lineHeight = value as Double?)
                else -> preferences.copy(wordSpacing = value as Double?)
            }
        )
    }
}
