package z1

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/** Makes a player's media sources over the data [dataSourceFactory] reads (media3's DefaultMediaSourceFactory). */
class p_2(dataSourceFactory: j1.DataSourceFactory) : MediaSource.Factory by DefaultMediaSourceFactory(dataSourceFactory)
