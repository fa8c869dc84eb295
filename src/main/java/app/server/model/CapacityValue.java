/*
 * Holds the fields, equality, hashing and text form behind Capacity, plus the builder that creates
 * instances. build() checks that all three properties were set, then constructs a CapacityParcel,
 * which extends this class. The constructor repeats the null check on server, so instances made
 * without the builder keep the same rule.
 */
package app.server.model;

abstract class CapacityValue extends Capacity {
    private final String server;
    private final int protocol;
    private final int capacity;

    CapacityValue(String server, int protocol, int capacity) {
        if (server == null) {
            throw new NullPointerException("Null server");
        }
        this.server = server;
        this.protocol = protocol;
        this.capacity = capacity;
    }

    @Override
    public int capacity() {
        return capacity;
    }

    @Override
    public int protocol() {
        return protocol;
    }

    @Override
    public String server() {
        return server;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Capacity, not just this class, and compares through the accessors, so
        // instances with equal server, protocol and capacity are equal whatever their concrete
        // type.
        if (o instanceof Capacity) {
            Capacity that = (Capacity) o;
            return server.equals(that.server()) && protocol == that.protocol() && capacity == that.capacity();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order equals compares them, multiplying by 1000003 and XORing
        // each one in; int arithmetic wraps on overflow, so equal values give equal hashes.
        return ((server.hashCode() ^ 1000003) * 1000003 ^ protocol) * 1000003 ^ capacity;
    }

    @Override
    public String toString() {
        return "Capacity{server=" + server + ", protocol=" + protocol + ", capacity=" + capacity + "}";
    }

    static final class CapacityValueBuilder extends CapacityBuilder {
        private String server;
        /**
         * Boxed types let build() tell an unset property (null) apart from one set to 0.
         */
        private Integer protocol;
        private Integer capacity;

        @Override
        public Capacity build() {
            // Collects every missing name before throwing; e.g. setting only server gives "Missing
            // required properties: protocol capacity".
            String missing = "";
            if (server == null) {
                missing = missing + " server";
            }
            if (protocol == null) {
                missing = missing + " protocol";
            }
            if (capacity == null) {
                missing = missing + " capacity";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CapacityParcel(server, protocol, capacity);
        }

        @Override
        public CapacityBuilder capacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        @Override
        public CapacityBuilder protocol(int protocol) {
            this.protocol = protocol;
            return this;
        }

        @Override
        public CapacityBuilder server(String server) {
            if (server == null) {
                throw new NullPointerException("Null server");
            }
            this.server = server;
            return this;
        }
    }
}
