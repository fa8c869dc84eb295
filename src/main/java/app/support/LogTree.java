/*
 * Timber tree that forwards only INFO and ERROR messages to an SLF4J logger.
 */
package app.support;

import android.util.Log;

public final class LogTree extends timber.log.Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        // With tag "Net" and message "up", msg becomes "[Net] up"; a null tag leaves the message
        // as it is.
        String msg = tag != null ? "[" + tag + "] " + message : message;

        switch (priority) {
            // Every other priority is dropped.
            default:
                break;

            case Log.INFO:
                LogTreeLoggers.getLogger().info(msg);
                break;

            case Log.ERROR:
                LogTreeLoggers.getLogger().error(msg);
                break;
        }
    }
}
