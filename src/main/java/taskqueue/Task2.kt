package taskqueue

/** A unit of work to be coordinated by a [TaskQueue]. */
abstract class Task2(
    /**
     * A human-readable name to identify this task in logs. Use a
     * short lowercase phrase like `connectivity check` or `certificate cleanup`.
     */
    val name: String,

    /** True if this task can be canceled. */
    val isCancelable: Boolean = true
) {
  private var attachedQueue: TaskQueue? = null

  private var time: Long = -1

  /** [TaskQueue] this task is attached to, or null. */
  val queue: TaskQueue?
    get() = attachedQueue

  /**
   * Attaching to the same queue again does nothing; attaching to another queue while attached
   * throws IllegalStateException.
   */
  fun attachToQueue(queue: TaskQueue) {
    if (attachedQueue === queue) {
      return
    }
    check(attachedQueue == null) { "task is in multiple queues" }
    this.attachedQueue = queue
  }

  /** Runs this task. */
  abstract fun runTask(): Long

  /** Scheduling time of this task, initially -1. */
  var scheduledTime
    get() = time
    set(d) { time = d }

  override fun toString(): String = name
}
