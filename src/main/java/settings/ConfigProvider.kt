package settings

/** The direction in which pages follow each other. */
enum class ConfigProvider { LTR, RTL }
