package yf

/** A navigator's fragment over the publication [o0]. */
abstract class p_2(@JvmField val o0: og.Publication) : app.fragment.BaseFragment()
