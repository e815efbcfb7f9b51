// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): the media type is the project's jh.a_2.
package org.readium.r2.shared.util.mediatype

typealias MediaType = jh.a_2
