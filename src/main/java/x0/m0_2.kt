package x0

/** The activity whose fragment manager shows the reader's navigator fragments. */
typealias m0_2 = androidx.fragment.app.FragmentActivity
