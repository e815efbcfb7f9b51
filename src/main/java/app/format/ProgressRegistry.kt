package app.format

/** Traits a resource's format can have. */
enum class ProgressRegistry { zip }
