package ig

import androidx.core.util.Consumer

/** Kind 3 removes [consumer] from the window-layout backend of [tracker]. */
class m(private val tracker: w4.b_2, private val consumer: Consumer<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        tracker.s.a(consumer)
    }
}
