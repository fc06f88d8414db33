// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

/**
 * Global settings, installed once from the Application:
 * {@code Fragmentation.builder().stackViewMode(2).debug(false).install()}.
 * With debug on, every start / pop / load is logged with the resulting stack (tag "Fragmentation").
 * The stack-view mode is kept for callers that read it; no floating stack view is drawn.
 */
public class Fragmentation {

    private static volatile Fragmentation sInstance;

    private final boolean debug;
    private final int mode;

    Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
    }

    public static Fragmentation getDefault() {
        Fragmentation instance = sInstance;
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) {
                    sInstance = new Fragmentation(new FragmentationBuilder());
                }
                instance = sInstance;
            }
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public int getMode() {
        return mode;
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
