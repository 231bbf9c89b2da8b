package logging2;

/**
 * Ignores the name: every logger it returns is the same NOP instance.
 */
public class NOPLoggerFactory implements ns.a_2 {

    public NOPLoggerFactory() {
    }

    public ns.c_2 a(String name) {
        return NOPLogger.INSTANCE;
    }

}
