package c.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the observers with their generated
 * adapters (observer class name + "_LifecycleAdapter", constructed with the observer) and calls each
 * adapter for every event dispatched. An observer added late is brought up to the current state.
 */
public class LifecycleRegistry extends e_2 {

    public final i owner;
    public final List<d_2> adapters = new ArrayList<>();
    public boolean created;
    public boolean started;

    public LifecycleRegistry(i owner) {
        this.owner = owner;
    }

    @Override
    public void a(h observer) {
        d_2 adapter = adapterFor(observer);
        adapters.add(adapter);
        if (created) {
            dispatch(adapter, e_2.a_2.ON_CREATE);
        }
        if (started) {
            dispatch(adapter, e_2.a_2.ON_START);
        }
    }

    /** Moves to the state after event and tells every observer. */
    public void handle(e_2.a_2 event) {
        if (event == e_2.a_2.ON_CREATE) {
            created = true;
        } else if (event == e_2.a_2.ON_START) {
            started = true;
        } else if (event == e_2.a_2.ON_STOP) {
            started = false;
        }
        for (d_2 adapter : new ArrayList<>(adapters)) {
            dispatch(adapter, event);
        }
    }

    public void dispatch(d_2 adapter, e_2.a_2 event) {
        n logger = new n();
        adapter.a(owner, event, false, logger);
        adapter.a(owner, event, true, logger);
    }

    public static d_2 adapterFor(h observer) {
        Class<?> type = observer.getClass();
        try {
            Class<?> adapterType = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            return (d_2) adapterType.getConstructor(type).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + type.getName(), e);
        }
    }
}
