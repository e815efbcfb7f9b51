package vg

/**
 * Walks through the content elements of a publication, both ways.
 */
interface ElementIterator
