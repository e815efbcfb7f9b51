package d5

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The share plugin's sharer: it builds the share intent on [v] and starts it from the activity [s]
 * when there is one, else from the application context [y] as a new task.
 * In its audio form it is the media session an audiobook plays in: [y] is then the flow of the
 * player it presents, null once released.
 */
class a0_2(@JvmField val y: Any, @JvmField var s: Activity?) : app.session.SessionHandle, players.AudioPlayer, xc.m {
    /** The audio form, on [application]. */
    constructor(application: Application) : this(MutableStateFlow<Any?>(null), null)

    /** Presents [player] in the session. */
    @Suppress("UNCHECKED_CAST")
    fun present(player: Any?) {
        (y as? MutableStateFlow<Any?>)?.value = player
    }

    /** The player [start] presents, such as the read-aloud navigator. */
    @JvmField
    var source: Any? = null

    override fun start() = present(source)

    /** Releases the session: it presents no player any more. */
    fun m() = present(null)

    override fun release() = m()

    /** The dispatcher a share is built on; in the annotation form, the annotation's class. */
    @JvmField
    var v: Any? = Dispatchers.IO

    /**
     * The annotation form: reads the arguments of one annotation of class [w] (declared as [v])
     * into [t] and, at the end, adds the annotation to [x]; [u] loads nested annotations.
     */
    constructor(loader: a7.AnnotationLoader, classId: ed.ClassId, annotationClass: jc.z_2?, result: MutableList<Any?>) : this(Any(), null) {
        u = loader
        w = classId
        v = annotationClass
        x = result
    }

    @JvmField
    val t: HashMap<Any?, Any?> = HashMap()

    @JvmField
    var u: a7.AnnotationLoader? = null

    @JvmField
    var w: ed.ClassId? = null

    @JvmField
    var x: MutableList<Any?>? = null

    override fun o() {
        x?.add(hc.b_2(w, HashMap(t)))
    }

    override fun p(name: ed.Name): xc.n_2 = app.car.session.MultiRoleHolder(u, name, this)

    override fun q(name: ed.Name, value: Any?) {
        t[name] = jd.h_2.b(value, u!!.t) ?: jd.j_2("Unsupported annotation argument: $name")
    }

    override fun r(classId: ed.ClassId, name: ed.Name): xc.m {
        val nested = ArrayList<Any?>()
        val visitor = u!!.J(classId, gc.l0_2.e, nested)
        val arguments = t
        return object : xc.m by visitor {
            override fun o() {
                visitor.o()
                arguments[name] = jd.a_2(nested.single() as hc.b_2)
            }
        }
    }

    override fun x(name: ed.Name, enumClassId: ed.ClassId, enumEntryName: ed.Name) {
        t[name] = jd.i(enumClassId, enumEntryName)
    }

    override fun A(name: ed.Name, value: jd.f_2) {
        t[name] = jd.s_2(jd.q_2(value))
    }

    /** The chooser for a share of the call's "text", with its "subject" and the chooser's "title". */
    fun intentFor(arguments: Map<*, *>): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, arguments["text"] as String?)
        (arguments["subject"] as String?)?.let { send.putExtra(Intent.EXTRA_SUBJECT, it) }
        return Intent.createChooser(send, arguments["title"] as String?)
    }

    companion object {
        /** Starts [intent] from [sharer]'s activity, or as a new task from its context. */
        @JvmStatic
        fun j(sharer: a0_2, intent: Intent) {
            val activity = sharer.s
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                (sharer.y as Context).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
