// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * A list of danmakus. With sort type 0 it is kept ordered by the comparator (by time when none is
 * given); other sort types keep insertion order. With duplicate merging on, an item whose type and
 * text equal an existing one is not added.
 */
public class Danmakus implements IDanmakus {

    public static final int ST_BY_TIME = 0;
    public static final int ST_BY_LIST = 4;

    private static final Comparator<BaseDanmaku> BY_TIME = (a, b) -> {
        int c = Long.compare(a.getTime(), b.getTime());
        return c != 0 ? c : Long.compare(a.serial, b.serial);
    };

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Comparator<BaseDanmaku> comparator;
    private final boolean duplicateMergingEnabled;

    public Danmakus() {
        this(ST_BY_TIME, false, null);
    }

    public Danmakus(int sortType, boolean duplicateMergingEnabled, Comparator<BaseDanmaku> comparator) {
        this.duplicateMergingEnabled = duplicateMergingEnabled;
        if (sortType == ST_BY_TIME) {
            this.comparator = comparator != null ? comparator : BY_TIME;
        } else {
            // The library sorts by vertical position for ST_BY_YPOS and ST_BY_YPOS_DESC; in this
            // stub every sort type other than ST_BY_TIME keeps plain insertion order.
            this.comparator = null;
        }
    }

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        if (item == null || items.contains(item)) {
            return false;
        }
        if (duplicateMergingEnabled) {
            for (BaseDanmaku d : items) {
                if (d.getType() == item.getType() && TextUtils.equals(d.text, item.text)) {
                    return false;
                }
            }
        }
        if (comparator == null) {
            items.add(item);
        } else {
            int pos = Collections.binarySearch(items, item, comparator);
            items.add(pos < 0 ? -pos - 1 : pos, item);
        }
        return true;
    }

    @Override
    public synchronized boolean removeItem(BaseDanmaku item) {
        return items.remove(item);
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized BaseDanmaku first() {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public synchronized BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public synchronized List<BaseDanmaku> toList() {
        return new ArrayList<>(items);
    }
}
