package app.data.repo;

import java.util.List;

import app.client.common.domain.model.SearchQuery;
import app.client.common.domain.model.SearchResult;

import m.a.i_2;

public interface SearchRepository {
    /**
     * The flag's meaning is left to implementations; callers must pass it explicitly.
     */
    i_2<List<SearchResult>> search(SearchQuery searchQuery, boolean flag);
}
