package ah

import resource.FetchedResource

/** An asset retrieved from its URL, as the retriever hands it to the publication opener: the [resource] with its format. */
class a_2(@JvmField val resource: FetchedResource)
