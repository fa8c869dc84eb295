package app.log;

import timber.log.Timber;

/**
 * The app's one logger, {@code Log.Logger}, writing through Timber.
 */
public final class Log {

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
