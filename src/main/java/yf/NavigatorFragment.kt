package yf

/** A navigator's fragment over the publication [o0]. */
abstract class NavigatorFragment(@JvmField val o0: og.Publication) : app.fragment.BaseFragment()
