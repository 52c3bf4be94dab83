// Stand-in for the IronSource MetaData: a key (a) and its values (b).
package com.ironsource.mediationsdk.metadata;

import java.util.List;

public class MetaData {
    public final String a;
    public final List<String> b;

    public MetaData(String key, List<String> values) {
        this.a = key;
        this.b = values;
    }
}
