// Stand-in for the IronSource MetaData: a key and its values.
package com.ironsource.mediationsdk.metadata;

import java.util.List;

public class MetaData {
    public final String key;
    public final List<String> values;

    public MetaData(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }
}
