/*
 * Keeps rolling download, upload and timestamp sample lists, each wrapped as a synchronized
 * LinkedList and bounded to a fixed capacity. start fills all three lists with capacity zeros, but
 * only while the started flag is clear. stop refills them the same way and clears the flag, so a
 * later start runs again.
 */
package app.vpn.config;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrafficHistory {
    private final List<Long> downloadSamples;
    private final List<Long> uploadSamples;
    private final List<Long> timestamps;
    private final int capacity;
    private boolean started;

    public TrafficHistory(final int capacity) {
        this.capacity = capacity;
        this.downloadSamples = Collections.synchronizedList(new LinkedList<>());
        this.uploadSamples = Collections.synchronizedList(new LinkedList<>());
        this.timestamps = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * Keeps the default capacity of 20 samples.
     */
    public TrafficHistory() {
        this(20);
    }

    // Default-argument constructor: bit 0 of the mask selects the default capacity of 20
    public TrafficHistory(int capacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 20 : capacity);
    }

    /**
     * Appends at the tail, then drops from index 0 until the size fits, keeping the newest values.
     * With capacity 3 and [a,b,c], adding d leaves [b,c,d]; with capacity 0 the list ends empty.
     */
    private final void addSample(final long value, final List<Long> list) {
        list.add(value);

        while (list.size() > this.capacity) {
            list.remove(0);
        }

    }

    /**
     * Clears, then pads each list to exactly capacity zeros. The timestamps go through addSample,
     * which gives the same result here because the list has just been emptied.
     */
    private final void resetSamples() {
        this.downloadSamples.clear();
        this.uploadSamples.clear();
        this.timestamps.clear();

        for (int i = 0; i < this.capacity; ++i) {
            this.downloadSamples.add(0L);
            this.uploadSamples.add(0L);
        }

        while (this.timestamps.size() < this.capacity) {
            this.addSample(0L, this.timestamps);
        }

    }

    public final void start() {
        // A second start while already started leaves the samples untouched.
        if (!this.started) {
            this.resetSamples();
            System.currentTimeMillis();
            this.started = true;
        }

    }

    /**
     * Resets unconditionally, even if start was never called.
     */
    public final void stop() {
        this.resetSamples();
        this.started = false;
    }
}
