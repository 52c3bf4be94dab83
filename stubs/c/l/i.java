package c.l;

/** Stand-in for androidx.lifecycle's LifecycleOwner under its shrunk name: gives its lifecycle. */
public interface i {

    e_2 a();
}
