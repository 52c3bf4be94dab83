// Stand-in for the IronSource AdapterBaseWrapper: an adapter (a) with its state (b).
package com.ironsource.mediationsdk.adunit.adapter.internal;

public class AdapterBaseWrapper {
    public final AdapterBaseInterface a;
    public final State b;

    public AdapterBaseWrapper(AdapterBaseInterface adapter, State state) {
        this.a = adapter;
        this.b = state;
    }

    /** e() tells whether the adapter is already initialised, after which it takes no metadata. */
    public static class State {
        private final boolean initialised;

        public State(boolean initialised) {
            this.initialised = initialised;
        }

        public boolean e() {
            return initialised;
        }
    }
}
