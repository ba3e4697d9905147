/*
 * Stubs: a small replacement for the Fragmentation library (no build of it serves this app here),
 * written from the calls that the app makes. Install-time settings: the stack viewer mode (only
 * NONE is offered), the debug flag and the handler of exceptions that fragment transactions throw.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    /** No floating view of the fragment stack is shown. */
    public static final int NONE = 0;

    private static Fragmentation sInstance = new Fragmentation();

    private boolean debug;
    private ExceptionHandler handler;

    public static Fragmentation getDefault() {
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Hands a failed transaction to the installed handler; without one, or in debug builds, it is
     * thrown on.
     */
    void handleException(RuntimeException e) {
        if (handler != null) {
            handler.onException(e);
        }
        if (handler == null || debug) {
            throw e;
        }
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            // The mode is ignored here, so no stack view is ever shown; Fragmentation also offers
            // BUBBLE and SHAKE.
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation();
            sInstance.debug = debug;
            sInstance.handler = handler;
            return sInstance;
        }
    }
}
