package app.anchors

/** The DOM range that [locations] points at, from its other locations; null when it has none. */
fun rangeOf(locations: og.Locations): Any? = locations.otherLocations?.get("domRange")

/** The CSS selector of the element that [locations] points at; null when it has none. */
fun selectorOf(locations: og.Locations): String? = n4.a_2.B(locations)
