/*
 * Immutable set of four byte counters, made only through TrafficStatsBuilder: chained setters fill
 * any of them, then build copies all four into a new instance. A counter that is never set stays
 * 0.
 */
package vpn.api;

/**
 * Byte counters of a connection: totals in and out since it started, and the change since the last
 * report.
 */
public final class TrafficStats {
    private final long byteIn;
    private final long byteOut;
    /**
     * Only the two totals have getters; the diff values are stored but not read in this class.
     */
    private final long diffIn;
    private final long diffOut;

    /**
     * Private, so build is the only way to get an instance; the builder's values are copied here,
     * so changing the builder afterwards does not change this object.
     */
    private TrafficStats(TrafficStatsBuilder builder) {
        this.byteIn = builder.byteIn;
        this.byteOut = builder.byteOut;
        this.diffIn = builder.diffIn;
        this.diffOut = builder.diffOut;
    }

    public static TrafficStatsBuilder builder() {
        return new TrafficStatsBuilder();
    }

    public long getByteIn() {
        return byteIn;
    }

    public long getByteOut() {
        return byteOut;
    }

    public static final class TrafficStatsBuilder {
        private long byteIn;
        private long byteOut;
        private long diffIn;
        private long diffOut;

        public TrafficStatsBuilder byteIn(long byteIn) {
            this.byteIn = byteIn;
            return this;
        }

        public TrafficStatsBuilder byteOut(long byteOut) {
            this.byteOut = byteOut;
            return this;
        }

        public TrafficStatsBuilder diffIn(long diffIn) {
            this.diffIn = diffIn;
            return this;
        }

        public TrafficStatsBuilder diffOut(long diffOut) {
            this.diffOut = diffOut;
            return this;
        }

        /**
         * Each call makes a new object, so one builder gives several snapshots: byteIn(100),
         * build, then byteIn(200), build yields 100 and then 200.
         */
        public TrafficStats build() {
            return new TrafficStats(this);
        }
    }
}
