package layouts

import android.content.Context
import android.view.ViewGroup

/** A paging layout whose children share the window insets. */
abstract class InsetsLayout(context: Context) : ViewGroup(context)
