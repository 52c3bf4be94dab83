// Stand-in for the IronSource InterstitialListener. a: load failed, b: show failed, d: closed;
// e, f, g and k are the other interstitial events (ready, opened, shown, clicked).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void a(IronSourceError error);

    void b(IronSourceError error);

    void d();

    void e();

    void f();

    void g();

    void k();
}
