package executor

import java.util.concurrent.Executor

/** An executor, with the count of tasks that share it. */
class ExecutorHolder(@JvmField var users: Int, @JvmField val executor: Executor)
