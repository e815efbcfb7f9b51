package j1

import androidx.media3.datasource.DataSource

/** Makes the readers of a player's media data (media3's DataSource.Factory). */
fun interface DataSourceFactory : DataSource.Factory
