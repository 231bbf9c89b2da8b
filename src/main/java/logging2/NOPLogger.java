/*
 * A logger that discards every message and reports every level as disabled. It holds no state, so
 * one shared INSTANCE can serve all callers. Through MarkerIgnoringBase, the marker-taking
 * overloads reach these empty methods. The level methods are final, so a subclass can change
 * getName but cannot turn output back on.
 */
package logging2;

public class NOPLogger extends org.slf4j.helpers.MarkerIgnoringBase {
	

	/**
	 * Returned by NOPLoggerFactory for every name, and by DelegatingLogger.resolveDelegate in
	 * async mode when no delegate is set.
	 */
	public static final NOPLogger INSTANCE = new NOPLogger();

	/**
	 * Protected, so outside this package only subclasses can construct one; other callers use
	 * INSTANCE.
	 */
	protected NOPLogger() {
	}

	@Override
	public final void debug(String msg) {
	}

	@Override
	public final void error(String msg) {
	}

	@Override
	public final boolean isDebugEnabled() {
		// Every isXxxEnabled here returns false, so callers that check first can skip building
		// messages.
		return false;
	}

	/**
	 * @return "NOP"
	 */
	public String getName() {
		return "NOP";
	}

	@Override
	public final boolean isErrorEnabled() {
		return false;
	}

	@Override
	public final void info(String msg) {
	}

	@Override
	public final boolean isInfoEnabled() {
		return false;
	}

	@Override
	public final boolean isTraceEnabled() {
		return false;
	}

	@Override
	public final boolean isWarnEnabled() {
		return false;
	}

	@Override
	public final void trace(String msg, Throwable t) {
	}

	@Override
	public final void trace(String msg) {
	}

	@Override
	public final void warn(String msg) {
	}

	@Override
	public final void trace(String format, Object arg) {
	}

	@Override
	public final void trace(String format, Object arg1, Object arg2) {
	}

	@Override
	public final void trace(String format, Object... arguments) {
	}

	@Override
	public final void debug(String format, Object arg) {
	}

	@Override
	public final void debug(String format, Object arg1, Object arg2) {
	}

	@Override
	public final void debug(String format, Object... arguments) {
	}

	@Override
	public final void debug(String msg, Throwable t) {
	}

	@Override
	public final void info(String format, Object arg) {
	}

	@Override
	public final void info(String format, Object arg1, Object arg2) {
	}

	@Override
	public final void info(String format, Object... arguments) {
	}

	@Override
	public final void info(String msg, Throwable t) {
	}

	@Override
	public final void warn(String format, Object arg) {
	}

	@Override
	public final void warn(String format, Object arg1, Object arg2) {
	}

	@Override
	public final void warn(String format, Object... arguments) {
	}

	@Override
	public final void warn(String msg, Throwable t) {
	}

	@Override
	public final void error(String format, Object arg) {
	}

	@Override
	public final void error(String format, Object arg1, Object arg2) {
	}

	@Override
	public final void error(String format, Object... arguments) {
	}

	@Override
	public final void error(String msg, Throwable t) {
	}
}
