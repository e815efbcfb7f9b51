package gg

/** The image navigator's fragment (app.image.ImageFragment), as the suspend lambdas name it. */
abstract class ImageNavigatorFragment(publication: og.Publication) : yf.NavigatorFragment(publication)
