package app.metadata

import app.sources.ResourcePropertiesBuilder

/** Sets the file name of the resource, or removes it for null. */
fun ResourcePropertiesBuilder.setFilename(name: String?) {
    if (name == null) remove("filename") else put("filename", name)
}
