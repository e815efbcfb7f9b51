// Stand-in for Readium's shared model (kotlin-toolkit, not served): the locator is the project's og.Locator.
package org.readium.r2.shared.publication

typealias Locator = og.Locator
