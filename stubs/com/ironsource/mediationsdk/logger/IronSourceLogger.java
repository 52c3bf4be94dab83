// Stand-in for the IronSource IronSourceLogger: holds the tags that log lines carry.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag {
        API
    }
}
