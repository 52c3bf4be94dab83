package app.ads.ui;

/**
 * Order matters: ImageScanTask branches on the ordinals 0, 1 and 2.
 */
public enum AdNetworkType {
    /** Facebook Audience Network waterfall */
    FAN_WATERFALL,
    /** IronSource mediation */
    MEDIATION_NETWORK,
    /** Google AdMob waterfall */
    ADX_WATERFALL
}
