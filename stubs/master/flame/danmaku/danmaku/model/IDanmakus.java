// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model;

import java.util.List;

/** A set of danmakus. */
public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    void clear();

    int size();

    boolean isEmpty();

    BaseDanmaku first();

    BaseDanmaku last();

    /** A copy of the items, in the set's order. */
    List<BaseDanmaku> toList();
}
