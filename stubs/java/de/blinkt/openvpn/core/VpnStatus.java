/*
 * Stand-in for the OpenVPN engine's VpnStatus (ics-openvpn fork): the hub that hands the engine's
 * states and log lines to the registered listeners. The stand-in moves no data, so byte counts are
 * never sent.
 */
package de.blinkt.openvpn.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<LogListener> logListeners = new CopyOnWriteArrayList<>();

    private VpnStatus() {
    }

    public static void addStateListener(StateListener listener) {
        // Only adds the listener; the engine also calls it at once with the last state, which this
        // stub does not keep.
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        // The engine sends a new listener the last byte counts at once; this stub does not.
        byteCountListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void addLogListener(LogListener listener) {
        logListeners.addIfAbsent(listener);
    }

    public static void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static void logException(Exception e) {
        log("Error: " + e);
    }

    static void log(String message) {
        LogItem item = new LogItem(message);
        for (LogListener listener : logListeners) {
            listener.newLog(item);
        }
    }

    static void updateState(String state, String logMessage, ConnectionStatus level) {
        for (StateListener listener : stateListeners) {
            listener.updateState(state, logMessage, 0, level);
        }
    }

    static void setConnectedVPN(String uuid) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }
}
