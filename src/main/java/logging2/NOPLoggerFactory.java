/*
 * Returns the shared NOPLogger.INSTANCE for every name, so each logger it hands out is the same
 * object and discards all output.
 */
package logging2;

public class NOPLoggerFactory implements org.slf4j.ILoggerFactory {

    public NOPLoggerFactory() {
    }

    public org.slf4j.Logger getLogger(String name) {
        return NOPLogger.INSTANCE;
    }

}
