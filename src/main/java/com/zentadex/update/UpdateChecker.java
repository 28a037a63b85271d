/*
 * Fetches the project's version list from the Modrinth API on a background thread, compares the
 * first entry's version_number as plain text with the plugin description's version, and passes the
 * outcome to a callback.
 */
package com.zentadex.update;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks Modrinth's API for the newest version of a project and compares it with the plugin's own.
 */
public class UpdateChecker {
    private final JavaPlugin plugin;
    private final String projectSlug;

    public UpdateChecker(JavaPlugin plugin, String projectSlug) {
        this.plugin = plugin;
        this.projectSlug = projectSlug;
    }

    /**
     * The callback runs on the thread that finishes check, not on the caller's thread.
     */
    public void checkAsync(Consumer<VersionResult> callback) {
        CompletableFuture.supplyAsync(this::check).thenAccept(callback);
    }

    private VersionResult check() {
        // The system property lets tests point the request at another base URL; without it the
        // public v2 API is used.
        String api = System.getProperty("clearchatcommand.modrinth-api", "https://api.modrinth.com/v2");
        try (InputStreamReader reader = new InputStreamReader(new URL(api + "/project/" + projectSlug + "/version").openStream(),
                StandardCharsets.UTF_8)) {
            // Modrinth lists the newest version first.
            String latest = JsonParser.parseReader(reader).getAsJsonArray().get(0).getAsJsonObject()
                    .get("version_number").getAsString();
            String current = plugin.getDescription().getVersion();
            // Any textual difference counts as an update: current 1.0.0 against latest 2.0.0 gives
            // updateAvailable("1.0.0", "2.0.0").
            return latest.equals(current) ? VersionResult.upToDate(latest) : VersionResult.updateAvailable(current, latest);
        } catch (Exception e) {
            // Network, JSON and empty-list failures all end here, so the callback still gets a
            // result.
            return VersionResult.error(e.toString());
        }
    }
}
