/*
 * Holds one SLF4J logger, named after LogTree, created once when the class loads.
 */
package app.support;

public final class LogTreeLoggers {
    public static final org.slf4j.Logger getLogger() {
        return logger;
    }

    private static final org.slf4j.Logger logger;

    static {
        logger = org.slf4j.LoggerFactory.getLogger(LogTree.class);
    }
}
