package app.data.repo;

import java.util.List;

import app.data.model.Transport;
import app.data.model.Port;

import io.reactivex.Maybe;

/**
 * Maybe, so there can be no list at all, which callers must handle apart from an empty list.
 */
public interface PortRepository {
    /**
     * The OpenVPN ports offered for the given transport, only the scramble ones when scramble is
     * on; the flag is passed on to the SDK's protocol lookup.
     */
    Maybe<List<Port>> getPorts(Transport transport, boolean scramble);
}
