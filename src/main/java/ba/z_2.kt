package ba

/** The view that shows the app's EPUB fragment [y]; the fragment knows it as its t0. */
class z_2 {
    var y: z9.d_2? = null
        set(value) {
            field = value
            value?.t0 = this
        }
}
