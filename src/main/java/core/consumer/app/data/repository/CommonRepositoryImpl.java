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
        write("CONNECTION_REQUEST", connectionRequest);
    }

    @Override
    public void setConnectionSettings(CommentSort.SortField connectionSettings) {
        write("CONNECTION_SETTINGS", connectionSettings);
    }
}
