// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), written from this project's callers.
// Plain stand-in: a subtitle cue as handed to OnTimedTextListener.
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

public final class IjkTimedText {

    private final Rect mTextBounds;
    private final String mTextChars;

    public IjkTimedText(Rect bounds, String text) {
        mTextBounds = bounds;
        mTextChars = text;
    }

    public Rect getBounds() {
        return mTextBounds;
    }

    public String getText() {
        return mTextChars;
    }
}
