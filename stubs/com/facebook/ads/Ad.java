// Stand-in for Facebook Audience Network Ad: what listeners are told about.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
