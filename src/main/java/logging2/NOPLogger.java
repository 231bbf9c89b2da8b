package logging2;

/**
 * Drops every message and reports every level as disabled.
 */
public class NOPLogger extends BaseLogger {
	

	/**
	 * Shared by every caller; the protected constructor still allows subclasses.
	 */
	public static final NOPLogger INSTANCE = new NOPLogger();

	protected NOPLogger() {
	}

	@Override
	public final void debug(String msg) {
	}

	@Override
	public final void error(String msg) {
	}

	@Override
	public final boolean g() {
		return false;
	}

	/**
	 * @return "NOP"
	 */
	public String getName() {
		return "NOP";
	}

	@Override
	public final boolean h() {
		return false;
	}

	@Override
	public final void info(String msg) {
	}

	@Override
	public final boolean j() {
		return false;
	}

	@Override
	public final boolean k() {
		return false;
	}

	@Override
	public final boolean l() {
		return false;
	}

	@Override
	public final void m(String msg, Throwable t) {
	}

	@Override
	public final void n(String msg) {
	}

	@Override
	public final void warn(String msg) {
	}
}
