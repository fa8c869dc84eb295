package app.core.vpn.common.db.store;

import javax.inject.Provider;

import app.search.update.NoteUpdater;

public final class RequestStoreFactory implements Provider<RequestStore> {
    private final Provider<NoteUpdater> noteUpdaterProvider;

    public RequestStoreFactory(Provider<NoteUpdater> noteUpdaterProvider) {
        this.noteUpdaterProvider = noteUpdaterProvider;
    }

    public static RequestStoreFactory create(Provider<NoteUpdater> noteUpdaterProvider) {
        return new RequestStoreFactory(noteUpdaterProvider);
    }

    public static RequestStore newInstance(NoteUpdater noteUpdater) {
        return new RequestStore(noteUpdater);
    }

    @Override
    public RequestStore get() {
        return newInstance(noteUpdaterProvider.get());
    }
}
