package c.l;

/** Stand-in for androidx.lifecycle's LifecycleObserver under its shrunk name: a marker. */
public interface h {
}
