package com.dranenia.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown next to the highlighted target of a {@link Guide}. The anchor says on which side
 * of the target it sits, the fit position how it lines up along that side, and the offsets (in
 * pixels) move it from there.
 */
public interface Component {

    /** Left of the target. */
    int ANCHOR_LEFT = 1;
    /** Right of the target. */
    int ANCHOR_RIGHT = 2;
    /** Below the target. */
    int ANCHOR_BOTTOM = 3;
    /** Above the target. */
    int ANCHOR_TOP = 4;
    /** Centred over the target. */
    int ANCHOR_OVER = 5;

    /** Lined up with the target's left (or top) edge. */
    int FIT_START = 32;
    /** Lined up with the target's right (or bottom) edge. */
    int FIT_END = 48;
    /** Centred on the target along the anchored side. */
    int FIT_CENTER = 16;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
