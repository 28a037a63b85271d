/*
 * Three outcomes of an update check: the plugin logs ERROR and notifies players only for
 * UPDATE_AVAILABLE.
 */
package com.zentadex.update;

public enum VersionResultType {
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    ERROR
}
