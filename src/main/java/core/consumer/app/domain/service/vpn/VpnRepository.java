package core.consumer.app.domain.service.vpn;

import app.data.repo.SearchRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * The settings interactor: the connection settings and preferences, and the protocols the settings
 * offer.
 */
public final class VpnRepository {
    private final CommonRepository settingsStore;
    private final CommonSettings preferenceStore;
    private final SearchRepository selectionRepository;

    public VpnRepository(CommonRepository settingsStore, CommonSettings preferenceStore, SearchRepository selectionRepository) {
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        Intrinsics.checkNotNullParameter(selectionRepository, "selectionRepository");
        this.settingsStore = settingsStore;
        this.preferenceStore = preferenceStore;
        this.selectionRepository = selectionRepository;
    }
}
