package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/** Where the app's boolean settings are kept: the preferences store of [context]. */
class SettingsStore(@JvmField val context: Context)

private var store: DataStore<Preferences>? = null

/** The app's settings (files/datastore/settings.preferences_pb); one store for the process. */
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(SettingsStore::class.java) {
        store ?: PreferenceDataStoreFactory.create { File(applicationContext.filesDir, "datastore/settings.preferences_pb") }.also { store = it }
    }
