package taskqueue

import java.util.logging.Logger

/**
 * Logs [label] for [task] on [queue] at FINE level.
 */
fun log(logger: Logger, task: Task2, queue: TaskQueue, label: String) = writeLog(logger, task, queue, label)

/**
 * Generate a human readable string from a raw nanosecond count.
 */
fun formatDuration(ns: Long): String {
  // Rounds to the nearest unit, away from zero for negatives: 1_500_000 ns gives (1_500_000 +
  // 500_000) / 1_000_000 = 2 ms. The 999_500 cut-offs make 999_600 ns print as 1 ms, not 1000 µs.
  val nsStr = when {
    ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
    ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
    ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
    ns < 999_500L -> "${(ns + 500) / 1_000} \u00b5s"
    ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
    else -> "${(ns + 500_000_000) / 1_000_000_000} s "
  }
  // Right-aligned to six characters so durations line up in columns.
  return String.format("%6s",nsStr)
}

private fun writeLog(
  logger: Logger,
  task: Task2,
  queue: TaskQueue,
  label: String
) {
  // The label is padded to 22 characters so task names line up.
  logger.fine("${queue.name} ${String.format("%-22s",label)}: ${task.name}")
}
