// Stand-in for the IronSource AdapterBaseInterface: the base type of ad unit adapters.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public interface AdapterBaseInterface {
}
