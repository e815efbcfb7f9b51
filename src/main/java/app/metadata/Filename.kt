package app.metadata

import app.sources.LayoutSettingsBuilder

/** Sets the file name of the resource, or removes it for null. */
fun LayoutSettingsBuilder.setFilename(name: String?) {
    if (name == null) remove("filename") else put("filename", name)
}
