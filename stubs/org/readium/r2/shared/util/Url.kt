// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): the URL is the project's yg.Url.
package org.readium.r2.shared.util

typealias Url = yg.Url
