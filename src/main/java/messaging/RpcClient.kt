package messaging

import android.os.Bundle
import tasks.Task

/** Sends requests to the messaging service. */
interface RpcClient {
    fun sendRequest(request: Bundle): Task
}
