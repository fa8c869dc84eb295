package app.support;

public final class LogTreeLoggers {
    public static final q.b.c getLogger() {
        return logger;
    }

    /**
     * Created once when the class loads and shared by every LogTree.
     */
    private static final q.b.c logger;

    static {
        logger = q.b.d.i(LogTree.class);
    }
}
