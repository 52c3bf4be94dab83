// Stand-in for the IronSource MediationInitializer: the SDK's init status, NOT_INIT until
// IronSourceObject.init() has run.
package com.ironsource.mediationsdk;

public class MediationInitializer {
    private static final MediationInitializer INSTANCE = new MediationInitializer();

    private volatile EInitStatus status = EInitStatus.NOT_INIT;

    private MediationInitializer() {
    }

    public static MediationInitializer getInstance() {
        return INSTANCE;
    }

    public EInitStatus getStatus() {
        return status;
    }

    void setStatus(EInitStatus status) {
        this.status = status;
    }

    public enum EInitStatus {
        NOT_INIT,
        INITIATED
    }
}
