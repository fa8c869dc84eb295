package app.vpn.protocols;

import java.util.List;

import app.data.model.SearchResult;

import m.a.c0.g_2;
import m.a.i_2;
import m.a.m_2;

/**
 * Only a non-empty result list is passed on as a value; an empty list takes the other branch.
 */
final class NonEmptyProtocolsFilter<T, R> implements g_2<List<SearchResult>, m_2<? extends List<? extends SearchResult>>> {
    
    public static final NonEmptyProtocolsFilter INSTANCE = new NonEmptyProtocolsFilter();

    @Override
    public final m_2<? extends List<SearchResult>> apply(List<SearchResult> it) {
        return it.isEmpty() ? i_2.c() : i_2.g(it);
    }
}
