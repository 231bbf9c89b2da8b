package taskqueue

/**
 * The queue a [Task2] is attached to; its [name] labels the task's log lines.
 */
class TaskQueue(val name: String)
