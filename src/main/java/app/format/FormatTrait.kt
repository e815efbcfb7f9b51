package app.format

/** Traits a resource's format can have; a format with more traits is more specific. */
enum class FormatTrait { zip, epub, comics, pdf, lpf, rar, bitmap, audio, html, xml, json, rwpm, audiobook, w3cWpub, lcpLicense, opds, javascript, css, lcp, adept }
