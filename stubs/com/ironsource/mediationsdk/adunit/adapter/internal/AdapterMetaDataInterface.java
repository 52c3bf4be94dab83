// Stand-in for the IronSource AdapterMetaDataInterface: an adapter that takes metadata.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import java.util.List;

public interface AdapterMetaDataInterface {
    void setMetaData(String key, List<String> values);
}
