package scheduling

import android.os.Handler

/** Runs delayed work on its handler. */
class HandlerHolder(@JvmField val handler: Handler)
