package logging2;

/**
 * Utility class for internal reporting.
 */
public final class Reporter {

	/**
	 * Every message gets the fixed prefix and goes to standard error.
	 */
	public static final void report(final String msg) {
		System.err.println("SLF4J: " + msg);
	}

	/**
	 * The stack trace goes to standard error through printStackTrace. A null exception throws
	 * after the message has already been printed.
	 */
	public static final void reportException(final String msg, final Throwable e) {
		System.err.println(msg);
		System.err.println("Reported exception:");
		e.printStackTrace();
	}

	/**
	 * <p>
	 * {@link #isTrueProperty(String) isTrueProperty} returns a <code>true</code>
	 * boolean if the property is set to "true", ignoring case.
	 * </p>
	 * 
	 * @param name
	 *            the system property being evaluated
	 * @exception IllegalArgumentException
	 *                if the name is null
	 */
	public static boolean isTrueProperty(final String name) {
		// An unset property counts as false; "TRUE" and "True" also count as true.
		final String result = Reporter.getSystemProperty(name);
		if (result == null) {
			return false;
		} else {
			return result.equalsIgnoreCase("true");
		}
	}

	/**
	 * <p>
	 * Return the value of a System property; a security exception while reading
	 * it yields null
	 * </p>
	 * 
	 * @param name
	 *            the system property being evaluated
	 * @exception IllegalArgumentException
	 *                if the name is null
	 * @return the system property, or null if the property does not exist.
	 */
	public static String getSystemProperty(final String name) {
		if (name == null) {
			throw new IllegalArgumentException("null input");
		}

		String result = null;

		try {
			result = System.getProperty(name);
		} catch (final SecurityException accessControlEx) { // property not readable
		}

		return result;
	}
}
