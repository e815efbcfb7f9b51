package vg

/**
 * One piece of a publication's content (a text, an image...) met while walking through it.
 */
interface Element
