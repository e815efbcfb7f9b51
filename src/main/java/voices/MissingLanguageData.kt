package voices

/** The engine has no data to speak [language]. */
class MissingLanguageData(@JvmField val language: String) : Exception("The text-to-speech engine has no data for the language $language")
