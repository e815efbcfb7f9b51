package vg

import app.walk.ResourceContentIteratorFactory

/** The factory of the iterators over the text blocks of a publication's (X)HTML resources. */
class j_2 : ResourceContentIteratorFactory()
