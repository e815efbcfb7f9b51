package vg

import app.walk.ElementParser

/** The factory of the iterators over the text blocks of a publication's (X)HTML resources. */
class j_2 : ElementParser()
