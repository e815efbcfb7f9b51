package yf

import androidx.fragment.app.Fragment

/** A navigator's fragment over the publication [o0]. */
abstract class p_2(@JvmField val o0: og.e0_2) : Fragment()
