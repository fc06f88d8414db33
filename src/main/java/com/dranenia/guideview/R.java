package com.dranenia.guideview;

public final class R {
    private R() {}
}
