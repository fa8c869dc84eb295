package app.servers;

import java.util.List;

import app.data.model.MediaItem;

import m.a.c0.g_2;
import m.a.i_2;
import m.a.m_2;

/**
 * Only a non-empty list is passed on as a value; an empty list takes the other branch.
 */
final class NonEmptyPopsFilter<T, R> implements g_2<List<MediaItem>, m_2<? extends List<? extends MediaItem>>> {
    
    public static final NonEmptyPopsFilter INSTANCE = new NonEmptyPopsFilter();

    @Override
    public final m_2<? extends List<MediaItem>> apply(List<MediaItem> it) {
        return it.isEmpty() ? i_2.c() : i_2.g(it);
    }
}
