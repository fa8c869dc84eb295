/*
 * Implements PopJoin's storage, equality, hashing and text form, plus the builder that produces
 * PopJoinParcel instances. Values are immutable once built. The constructor rejects a null pop or
 * ping, which covers both the builder path and direct construction when reading from a Parcel.
 */
package app.server.model;

import app.pop.model.Ping;
import app.pop.model.Pop;

abstract class PopJoinValue extends PopJoin {
    private final Pop pop;
    private final Ping ping;
    private final int serverCount;

    PopJoinValue(Pop pop, Ping ping, int serverCount) {
        if (pop == null) {
            throw new NullPointerException("Null pop");
        }
        this.pop = pop;
        if (ping == null) {
            throw new NullPointerException("Null ping");
        }
        this.ping = ping;
        this.serverCount = serverCount;
    }

    @Override
    public Ping ping() {
        return ping;
    }

    @Override
    public Pop pop() {
        return pop;
    }

    @Override
    public int serverCount() {
        return serverCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PopJoin is equal when its pop and ping are equal and the server counts match, so
        // this equality depends on how Pop and Ping implement equals.
        if (o instanceof PopJoin) {
            PopJoin that = (PopJoin) o;
            return pop.equals(that.pop()) && ping.equals(that.ping()) && serverCount == that.serverCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines pop, ping and serverCount in the order equals checks them. Each step multiplies
        // by 1000003 and XORs in the next field, and overflow wraps within int.
        return ((pop.hashCode() ^ 1000003) * 1000003 ^ ping.hashCode()) * 1000003 ^ serverCount;
    }

    @Override
    public String toString() {
        return "PopJoin{pop=" + pop + ", ping=" + ping + ", serverCount=" + serverCount + "}";
    }

    static final class PopJoinValueBuilder extends PopJoinBuilder {
        private Pop pop;
        private Ping ping;
        /**
         * Held as Integer so that a count never set stays null and is reported by build(), while
         * an explicit 0 passes.
         */
        private Integer serverCount;

        @Override
        public PopJoin build() {
            // Gathers all missing names first; with nothing set, the message reads "Missing
            // required properties: pop ping serverCount".
            String missing = "";
            if (pop == null) {
                missing = missing + " pop";
            }
            if (ping == null) {
                missing = missing + " ping";
            }
            if (serverCount == null) {
                missing = missing + " serverCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PopJoinParcel(pop, ping, serverCount);
        }

        @Override
        public PopJoinBuilder ping(Ping ping) {
            if (ping == null) {
                throw new NullPointerException("Null ping");
            }
            this.ping = ping;
            return this;
        }

        @Override
        public PopJoinBuilder pop(Pop pop) {
            if (pop == null) {
                throw new NullPointerException("Null pop");
            }
            this.pop = pop;
            return this;
        }

        @Override
        public PopJoinBuilder serverCount(int count) {
            this.serverCount = count;
            return this;
        }
    }
}
