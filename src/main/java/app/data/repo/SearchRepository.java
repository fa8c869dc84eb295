package app.data.repo;

import java.util.List;

import app.data.model.SearchQuery;
import app.data.model.SearchResult;

import io.reactivex.Maybe;

public interface SearchRepository {
    /**
     * The flag's meaning is left to implementations; callers must pass it explicitly.
     */
    Maybe<List<SearchResult>> search(SearchQuery searchQuery, boolean flag);
}
