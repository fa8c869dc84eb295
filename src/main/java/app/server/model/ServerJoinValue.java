/*
 * Provides ServerJoin's fields, equality, hashing and text form, plus the builder that creates
 * ServerJoinParcel instances. The constructor refuses a null server or ping, and so do the
 * builder's setters, so a ServerJoin always carries both. capacityAverage is a plain int with no
 * range check.
 */
package app.server.model;

import app.pop.model.Ping;
import app.pop.model.Server;

abstract class ServerJoinValue extends ServerJoin {
    private final Server server;
    private final int capacityAverage;
    private final Ping ping;

    ServerJoinValue(Server server, int capacityAverage, Ping ping) {
        if (server == null) {
            throw new NullPointerException("Null server");
        }
        this.server = server;
        this.capacityAverage = capacityAverage;
        // The server check runs first, so when both are null the exception message names server.
        if (ping == null) {
            throw new NullPointerException("Null ping");
        }
        this.ping = ping;
    }

    @Override
    public int capacityAverage() {
        return capacityAverage;
    }

    @Override
    public Ping ping() {
        return ping;
    }

    @Override
    public Server server() {
        return server;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ServerJoin by comparing server, capacityAverage and ping through the
        // accessors, so instances of different concrete subclasses can be equal.
        if (o instanceof ServerJoin) {
            ServerJoin that = (ServerJoin) o;
            return server.equals(that.server()) && capacityAverage == that.capacityAverage()
                    && ping.equals(that.ping());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals: server hash XOR 1000003, times 1000003, XOR
        // capacityAverage, times 1000003, XOR ping hash, wrapping on int overflow.
        return ((server.hashCode() ^ 1000003) * 1000003 ^ capacityAverage) * 1000003 ^ ping.hashCode();
    }

    @Override
    public String toString() {
        return "ServerJoin{server=" + server + ", capacityAverage=" + capacityAverage + ", ping=" + ping + "}";
    }

    static final class ServerJoinValueBuilder extends ServerJoinBuilder {
        private Server server;
        /**
         * Null marks an average never set, so build() can report it even though 0 is a valid
         * value.
         */
        private Integer capacityAverage;
        private Ping ping;

        @Override
        public ServerJoin build() {
            // For example, a builder given only a server fails with "Missing required properties:
            // capacityAverage ping".
            String missing = "";
            if (server == null) {
                missing = missing + " server";
            }
            if (capacityAverage == null) {
                missing = missing + " capacityAverage";
            }
            if (ping == null) {
                missing = missing + " ping";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ServerJoinParcel(server, capacityAverage, ping);
        }

        @Override
        public ServerJoinBuilder capacityAverage(int capacityAverage) {
            this.capacityAverage = capacityAverage;
            return this;
        }

        @Override
        public ServerJoinBuilder ping(Ping ping) {
            if (ping == null) {
                throw new NullPointerException("Null ping");
            }
            this.ping = ping;
            return this;
        }

        @Override
        public ServerJoinBuilder server(Server server) {
            if (server == null) {
                throw new NullPointerException("Null server");
            }
            this.server = server;
            return this;
        }
    }
}
