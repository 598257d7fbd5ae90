// Stand-in for the Adjust SDK's com.adjust.sdk.LogLevel (Adjust is not served): the levels the app passes.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE here, while Adjust's LogLevel also has DEBUG, INFO, WARN and ERROR.
     */
    VERBOSE
}
