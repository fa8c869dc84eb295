package app.data.repo;

import java.util.List;

import app.data.model.ServerLocation;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ServerListRepository {
    /**
     * The server list: getServers gives the places to connect to, refreshServers fetches the
     * list again, scheduleServersRefresh schedules its periodic refresh and cancelServersRefresh
     * stops it.
     */
    Completable scheduleServersRefresh();

    Completable cancelServersRefresh();

    /**
     * Maybe, so completing with no value is a separate case from an empty list.
     */
    Maybe<List<ServerLocation>> getServers();

    Completable refreshServers();
}
