/*
 * Holds the outcome of one update check and is built only through its three factory methods. Each
 * factory decides which fields get values: up to date puts one version in both version fields,
 * update available keeps two different versions, and error keeps only a message with both versions
 * null. Callers read getType first and then only the fields that type fills.
 */
package com.zentadex.update;

public class VersionResult {
    private final VersionResultType type;
    private final String currentVersion;
    private final String latestVersion;
    private final String message;

    private VersionResult(VersionResultType type, String currentVersion, String latestVersion, String message) {
        this.type = type;
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.message = message;
    }

    public static VersionResult upToDate(String latestVersion) {
        // The current version is set to the latest version, since the two match.
        return new VersionResult(VersionResultType.UP_TO_DATE, latestVersion, latestVersion, null);
    }

    public static VersionResult updateAvailable(String currentVersion, String latestVersion) {
        return new VersionResult(VersionResultType.UPDATE_AVAILABLE, currentVersion, latestVersion, null);
    }

    public static VersionResult error(String message) {
        // Both versions are null here, so a caller must check the type before reading them.
        return new VersionResult(VersionResultType.ERROR, null, null, message);
    }

    public VersionResultType getType() {
        return type;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMessage() {
        return message;
    }
}
