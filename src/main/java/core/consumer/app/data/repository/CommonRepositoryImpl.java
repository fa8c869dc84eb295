package core.consumer.app.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;
import app.storage.BaseSecurePreferences;
import core.consumer.app.domain.repository.CommonRepository;

/**
 * Keys are prefixed with the application id given by DataModule.
 */
public final class CommonRepositoryImpl extends BaseSecurePreferences implements CommonRepository {

    public CommonRepositoryImpl(String applicationId, SharedPreferences preferences, Gson gson) {
        super(applicationId, preferences, gson);
    }

    @Override
    public CommentSort.SortField getConnectionSettings() {
        CommentSort.SortField settings = read("CONNECTION_SETTINGS", CommentSort.SortField.class);
        return settings != null ? settings : new CommentSort.SortField(null, null, VpnProtocolType.OPENVPN,
                new SearchResult(1194), SearchQuery.UDP, false, false, CommentSort.SortField.ServerOption.NONE);
    }

    @Override
    public CommentSort.SortDirection getConnectionRequest() {
        CommentSort.SortDirection request = read("CONNECTION_REQUEST", CommentSort.SortDirection.class);
        return request != null ? request : new CommentSort.SortDirection(null, null);
    }

    @Override
    public void setConnectionRequest(CommentSort.SortDirection connectionRequest) {
        getPrivateSharedPreferences().edit()
                .putString(getBaseKeyId() + "CONNECTION_REQUEST", getGson().toJson(connectionRequest)).apply();
    }

    /**
     * The value stored as JSON under the key (after the application id), null when there is none.
     */
    private <T> T read(String key, Class<T> type) {
        String json = getPrivateSharedPreferences().getString(getBaseKeyId() + key, null);
        return json != null ? getGson().fromJson(json, type) : null;
    }

    @Override
    public void setConnectionSettings(CommentSort.SortField connectionSettings) {
        getPrivateSharedPreferences().edit()
                .putString(getBaseKeyId() + "CONNECTION_SETTINGS", getGson().toJson(connectionSettings)).apply();
    }
}
