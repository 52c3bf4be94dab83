package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the appcompat Toolbar: the framework's android.widget.Toolbar under this name, so
 * layouts can inflate it and AppCompatActivity can hand it to Activity.setActionBar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
