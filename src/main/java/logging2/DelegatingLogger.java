/*
 * Names a logger that forwards each call to a delegate once one is set. Until then,
 * resolveDelegate sends calls either to NOPLogger, which drops them, or to a lazily built
 * event-recording logger that queues them in the shared event queue. setDelegate writes the
 * delegate both here and in SubstituteLogger, so overridden and inherited overloads reach the same
 * target. hasLogMethod and logEvent let queued events be replayed through a reflective
 * log(LoggingEvent) call on the delegate. Equality and hash use the name only.
 */
package logging2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

public class DelegatingLogger extends org.slf4j.helpers.SubstituteLogger {
	/**
	 * Volatile, so a delegate set on one thread is seen by resolveDelegate calls on other threads.
	 */
	private volatile org.slf4j.Logger delegate;
	/**
	 * Boxed, so null means the reflective lookup has not run yet; after hasLogMethod runs once it
	 * holds the cached true or false.
	 */
	private Boolean delegateLogCapable;
	private Method logMethod;

	/**
	 * Built on first need by createEventLogger and reused after that.
	 */
	private org.slf4j.event.EventRecodingLogger eventLogger;
	private final String loggerName;
	private Queue<org.slf4j.event.SubstituteLoggingEvent> eventQueue;
	/**
	 * When true and no delegate is set, calls are dropped rather than recorded.
	 */
	private final boolean asyncMode;

	public DelegatingLogger(final String loggerName, final Queue<org.slf4j.event.SubstituteLoggingEvent> eventQueue, final boolean asyncMode) {
		super(loggerName, eventQueue, asyncMode);
		this.loggerName = loggerName;
		this.eventQueue = eventQueue;
		this.asyncMode = asyncMode;
	}

	/**
	 * Creates the recording logger from this logger and the shared queue the first time it is
	 * needed, then returns that same instance. It takes no lock.
	 */
	private org.slf4j.Logger createEventLogger() {

		if (this.eventLogger == null) {
			this.eventLogger = new org.slf4j.event.EventRecodingLogger(this, this.eventQueue);
		}
		return this.eventLogger;
	}

	@Override
	public void debug(final String msg) {
		// Each level method and each isXxxEnabled check here goes through resolveDelegate, so the
		// behaviour changes as soon as a delegate is set.
		this.resolveDelegate().debug(msg);
	}

	/**
	 * Two loggers are equal when they are the same class and their names are equal; the delegate,
	 * queue and mode are ignored, which matches hashCode.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || this.getClass() != obj.getClass())
			return false;

		final DelegatingLogger other = (DelegatingLogger) obj;

		if (!this.loggerName.equals(other.loggerName))
			return false;

		return true;
	}

	@Override
	public void error(final String msg) {
		this.resolveDelegate().error(msg);
	}

	@Override
	public boolean isDebugEnabled() {
		return this.resolveDelegate().isDebugEnabled();
	}

	@Override
	public boolean isErrorEnabled() {
		return this.resolveDelegate().isErrorEnabled();
	}

	@Override
	public int hashCode() {
		return this.loggerName.hashCode();
	}

	@Override
	public void info(final String msg) {
		this.resolveDelegate().info(msg);
	}

	@Override
	public boolean isInfoEnabled() {
		return this.resolveDelegate().isInfoEnabled();
	}

	@Override
	public boolean isTraceEnabled() {
		return this.resolveDelegate().isTraceEnabled();
	}

	@Override
	public boolean isWarnEnabled() {
		return this.resolveDelegate().isWarnEnabled();
	}

	@Override
	public void trace(final String msg, final Throwable t) {
		this.resolveDelegate().trace(msg, t);
	}

	@Override
	public void trace(final String msg) {
		this.resolveDelegate().trace(msg);
	}

	/**
	 * Chooses the target of every call. A set delegate comes first. Without one, asyncMode true
	 * gives NOPLogger.INSTANCE, and false gives the recording logger. Example: with asyncMode
	 * false and no delegate, info("x") goes to eventLogger, which adds an event to eventQueue.
	 */
	org.slf4j.Logger resolveDelegate() {
		if (this.delegate != null)
			return this.delegate;

		if (this.asyncMode) {
			return NOPLogger.INSTANCE;
		}
		return this.createEventLogger();
	}

	public String getLoggerName() {
		return this.loggerName;
	}

	/**
	 * Looks up a public log(LoggingEvent) on the delegate's runtime class and caches both the
	 * Method and the answer. Later calls return the cached answer, even if setDelegate has
	 * replaced the delegate since. The delegate must be set before the first call, or getClass
	 * throws NullPointerException.
	 */
	public boolean hasLogMethod() {

		if (this.delegateLogCapable != null)
			return this.delegateLogCapable;
		try {
			this.logMethod = this.delegate.getClass().getMethod("log", org.slf4j.event.LoggingEvent.class);
			this.delegateLogCapable = true;
		} catch (final NoSuchMethodException ex) {
			this.delegateLogCapable = false;
		}
		return this.delegateLogCapable;
	}

	/**
	 * True only for a NOPLogger or one of its subclasses; a null delegate gives false.
	 */
	public boolean isDelegateNOP() {
		return this.delegate instanceof NOPLogger;
	}

	public boolean isDelegateNull() {
		return this.delegate == null;
	}

	/**
	 * Replays the event only when hasLogMethod is true. Otherwise, or when the reflective call
	 * throws, the event is dropped without notice.
	 */
	public void logEvent(final org.slf4j.event.LoggingEvent ev) {
		if (this.hasLogMethod()) {
			try {
				this.logMethod.invoke(this.delegate, ev);
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e1) {
				return;
			}
		}
	}

	public void setDelegate(final org.slf4j.Logger delegate) {
		super.setDelegate(delegate); // the overloads this copy leaves to SubstituteLogger reach the same delegate
		// resolveDelegate, hasLogMethod and logEvent read this field rather than the superclass's,
		// so without this write the overrides here would keep dropping or recording calls.
		this.delegate = delegate;
	}

	@Override
	public void warn(final String msg) {
		this.resolveDelegate().warn(msg);
	}
}
