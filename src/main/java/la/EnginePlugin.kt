package la

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** A plugin that the Flutter engine attaches and detaches. */
interface EnginePlugin : FlutterPlugin
