package app.media2

/** What the media session shows of a publication: its title first, or the chapter's title first. */
enum class EntryKind { STANDARD, STANDARD_WCH, CHAPTER_TITLE }
