// Stand-in for the IronSource AdapterBaseWrapper: an adapter with its state.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public class AdapterBaseWrapper {
    public final AdapterBaseInterface adapter;
    public final State state;

    public AdapterBaseWrapper(AdapterBaseInterface adapter, State state) {
        this.adapter = adapter;
        this.state = state;
    }

    /** isInitialised() tells whether the adapter is already initialised, after which it takes no metadata. */
    public static class State {
        private final boolean initialised;

        public State(boolean initialised) {
            this.initialised = initialised;
        }

        public boolean isInitialised() {
            return initialised;
        }
    }
}
