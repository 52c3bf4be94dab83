package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment's Fragment: mArguments the arguments, mCalled the "callback ran"
 * flag, and the onCreate, onCreateView and onDestroy callbacks, which FragmentStatePagerAdapter
 * calls.
 */
public class Fragment {

    public Bundle mArguments;

    public boolean mCalled;

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** Creates the fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {
        mCalled = true;
    }
}
