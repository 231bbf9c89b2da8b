/*
 * Joins the SLF4J Logger interface with Serializable; the package-private constructor lets only
 * classes in this package extend it.
 */
package logging2;

import java.io.Serializable;

abstract class AbstractLogger implements org.slf4j.Logger, Serializable {

	AbstractLogger() {
	}
}
