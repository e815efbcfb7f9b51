package df

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** A list of [element]s as JSON (kotlinx's list serializer); the second argument is unused. */
class d_2<T>(element: KSerializer<T>, unused: Int) : KSerializer<List<T>> by ListSerializer(element)
