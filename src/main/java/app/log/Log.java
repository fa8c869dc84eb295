/*
 * Routes the app's log messages to Timber at debug, info, warn and error levels. Instance methods
 * first apply the instance's tag, if one is set, to the next Timber call; the static methods of
 * the nested class log untagged. Because the two public fields point at one shared instance, a tag
 * set through either stays in force for every later instance call.
 */
package app.log;

import timber.log.Timber;

/**
 * The app's one logger, writing through Timber: the static methods of {@code Log.Logger}, and the same
 * as an object ({@code Log.Logger} or {@code Log.logger} in an expression) that can carry a tag.
 */
public final class Log {

    public static final Log Logger = new Log();

    public static final Log logger = Logger;

    /**
     * Mutable and shared by all users of the single instance; null or empty means no tag.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private void tagged() {
        // Timber's tag covers only the next log call, so each instance method calls this right
        // before logging.
        if (tag != null && !tag.isEmpty()) Timber.tag(tag);
    }

    public void log(String message, Object... args) {
        tagged();
        Timber.d(message, args);
    }

    public void debug(String message, Object... args) {
        tagged();
        Timber.d(message, args);
    }

    public void info(String message, Object... args) {
        tagged();
        Timber.i(message, args);
    }

    public void warn(String message, Object... args) {
        tagged();
        Timber.w(message, args);
    }

    public void warn(String message, Throwable error) {
        tagged();
        // Timber takes the Throwable first, so the arguments are swapped from this method's order.
        Timber.w(error, message);
    }

    public void error(String message, Throwable error) {
        tagged();
        Timber.e(error, message);
    }

    public void error(Throwable error, String message, Object... args) {
        tagged();
        Timber.e(error, message, args);
    }

    public static final class Logger {

        public static final Logger INSTANCE = new Logger();

        private Logger() {
        }

        public static void log(String message, Object... args) {
            Timber.d(message, args);
        }

        public static void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public static void info(String message, Object... args) {
            Timber.i(message, args);
        }

        public static void warn(String message, Object... args) {
            Timber.w(message, args);
        }

        public static void error(String message, Object... args) {
            Timber.e(message, args);
        }

        public static void error(String message, Throwable error) {
            Timber.e(error, message);
        }

        public static void error(Throwable error, String message, Object... args) {
            Timber.e(error, message, args);
        }
    }
}
