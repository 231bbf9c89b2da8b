package core.coroutines

/**
 * Node registered on a [CoroutineJob]; disposing it removes the node from that job.
 */
abstract class JobNode : HandlerBase(), Disposable, IncompleteState {
  override val list: JobNodeList? get() = null
  override val isActive: Boolean get() = true

  /**
   * Must be set before dispose or toString is called, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var job: CoroutineJob

  override fun dispose() {
    this.job.removeNode(this)
  }

  override fun toString(): String = "${DebugStrings.className(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
