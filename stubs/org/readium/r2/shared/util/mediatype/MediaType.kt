// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): the media type is the project's jh.MediaType.
package org.readium.r2.shared.util.mediatype

typealias MediaType = jh.MediaType
