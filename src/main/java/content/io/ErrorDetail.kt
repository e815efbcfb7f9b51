package content.io

/** The content readers' error detail is the program's own [util.ErrorDetail]. */
typealias ErrorDetail = util.ErrorDetail
