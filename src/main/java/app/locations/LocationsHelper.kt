package app.locations

/** What a locator's locations say of where it is in the publication. */
object LocationsHelper {
    /** Its position in the publication, from 1. */
    @JvmStatic
    fun getPosition(locations: og.Locations): Int? = locations.position

    /** Its progression in the whole publication, from 0 to 1. */
    @JvmStatic
    fun getProgression(locations: og.Locations): Double? = locations.totalProgression
}
