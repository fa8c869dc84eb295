package app.data.repo;

import java.util.List;

import app.data.model.Transport;
import app.data.model.Port;

import io.reactivex.Maybe;

public interface PortRepository {
    /**
     * The OpenVPN ports offered for the given transport; the flag is passed on to the SDK's
     * protocol lookup as its onlyMirror argument.
     */
    Maybe<List<Port>> getPorts(Transport transport, boolean flag);
}
