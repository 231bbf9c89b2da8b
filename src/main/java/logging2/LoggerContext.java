/*
 * Creates one DelegatingLogger per name and caches it, and all of them share one event queue.
 * Callers can list the loggers, reach the queue, or clear both with reset.
 */
package logging2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class LoggerContext implements org.slf4j.ILoggerFactory {

    /**
     * Read only when a logger is first created. Loggers made after disable() get asyncMode true
     * and drop messages until they are given a delegate. Loggers made before it keep recording.
     */
    boolean disabled = false;

    final Map<String, DelegatingLogger> loggers = new HashMap<>();
    final LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<>();

    public LoggerContext() {

    }

    /**
     * Synchronized, so two threads asking for a new name get the same instance; a name seen before
     * returns the cached logger.
     */
    @Override
    public synchronized org.slf4j.Logger getLogger(final String name) {

        DelegatingLogger logger = this.loggers.get(name);
        if (logger == null) {
            logger = new DelegatingLogger(name, this.eventQueue, this.disabled);
            this.loggers.put(name, logger);
        }
        return logger;
    }

    /**
     * Forgets every logger and every pending event; loggers already handed out keep working but no
     * longer appear in getLoggers.
     */
    public synchronized void reset() {
        this.loggers.clear();
        this.eventQueue.clear();
    }

    public LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> getEventQueue() {
        return this.eventQueue;
    }

    /**
     * Returns a copy, so later getLogger calls do not change a list already returned.
     */
    public synchronized List<DelegatingLogger> getLoggers() {
        return new ArrayList<>(this.loggers.values());
    }

    public void disable() {
        this.disabled = true;
    }
}
