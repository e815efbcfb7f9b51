package app.reader

import fragment.BaseFragment

/** A fragment of the reader that shows a publication. */
open class ViewModelBase : BaseFragment()
