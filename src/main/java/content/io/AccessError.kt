package content.io

import util.ErrorDetail

/**
 * The cause of a [DataAccessException]: why the data could not be reached.
 */
interface AccessError : ErrorDetail
