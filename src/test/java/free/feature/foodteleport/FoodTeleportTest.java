/*
 * Drives the plug-in end to end: each test builds a Server over a fresh temporary folder,
 * optionally writing config.yml first, then feeds console lines through run and checks the printed
 * lines in order. start must come first, since run reads that server's output; edit rewrites the
 * file, which the plug-in sees only after an 'ft reload' line. perm lines toggle a player node and
 * block lines set a block, and both carry over between run calls within one test.
 */
package free.feature.foodteleport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in through the stand-in server, as its console start does, and runs console lines. */
class FoodTeleportTest {
    /**
     * Each entry's min equals its max, so a heal adds exactly 3 and a loss takes exactly 4.
     */
    private static final String HEALTH_CONFIG = "heal-message: 'healed to <value>'\nlost-message: 'lost to <value>'\n"
            + "List-block:\n  GOLDEN_APPLE: {health: {type: heal, min: 3, max: 3}}\n"
            + "  ROTTEN_FLESH: {health: {type: lost, min: 4, max: 4}}\n";

    @TempDir
    File folder;
    private Server server;

    private Path configFile() {
        return folder.toPath().resolve("plugins/foodteleport/config.yml");
    }

    /** Starts the server; a given config is written into the data folder first. */
    private void start(String config) throws Exception {
        // With null the folder stays empty and saveDefaultConfig copies the jar's config.yml; a
        // file written here is kept as it is.
        if (config != null) {
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        server = new Server(folder);
    }

    private void edit(String from, String to) throws Exception {
        // String.replace changes every match, and changes nothing, without failing, when from is
        // absent.
        Files.writeString(configFile(), Files.readString(configFile()).replace(from, to));
    }

    /** Runs the lines and gives what they printed. */
    private List<String> run(String... lines) {
        // Output printed earlier is skipped by remembering its size; the copy matters because a
        // subList view of out fails once more lines are added.
        int from = server.out.size();
        for (String line : lines) server.run(line);
        return List.copyOf(server.out.subList(from, server.out.size()));
    }

    private static void assertHas(List<String> out, String... parts) {
        assertEquals(parts.length, out.size(), out.toString());
        for (int i = 0; i < parts.length; i++) assertTrue(out.get(i).contains(parts[i]), out.get(i));
    }

    @Test
    void startWritesConfigAndConsoleGetsHelp() throws Exception {
        start(null);
        assertTrue(Files.readString(configFile()).contains("List-block:"));
        assertHas(run("ft help"), "---", "/ft reload: ", "/ft help: ", "/ft check: ", "---");
    }

    @Test
    void reloadSendsOldTextThenReadsTheFileAgain() throws Exception {
        start(null);
        assertHas(run("ft reload"), "[FoodTeleport] \u00a7aThe config.yml file has been reloaded");
        edit("has been reloaded", "is read again");
        // The message comes from the config in memory before the file is read again, so the edited
        // text shows one reload late.
        assertHas(run("ft reload"), "[FoodTeleport] \u00a7aThe config.yml file has been reloaded");
        assertHas(run("ft reload"), "\u00a7aThe config.yml file is read again");
    }

    @Test
    void adminCommandWithoutArgumentUnknownOrFromConsoleOrWithoutPermission() throws Exception {
        start(null);
        assertEquals(run("ft help"), run("ft"));
        assertHas(run("ft nope"), "\u00a7cThis command does not exist");
        // The console holds every permission, so this reply comes from the player-only rule.
        assertHas(run("ft check"), "\u00a7cOnly a player can use this command");
        // A player without the admin node gets no line at all from either command.
        assertHas(run("/ft help", "/ft check"));
    }

    @Test
    void checkFindsNoErrorInTheShippedConfig() throws Exception {
        start(null);
        assertHas(run("perm foodteleport.command.admin", "/ft check"), "\u00a7aThere aren't any error in this plugin!");
    }

    @Test
    void checkReportsEachMissingKeyAndTheirCount() throws Exception {
        // Only four keys are present, so check prints ten missing-key lines and then the count
        // line, eleven in all.
        start("prefix-plugin: x\nsound-name: x\nheal-message: x\nList-block: {}\n");
        List<String> out = run("perm foodteleport.command.admin", "/ft check");
        assertEquals(11, out.size(), out.toString());
        assertTrue(out.get(0).contains("'command-not-exist'"), out.get(0));
        assertTrue(out.get(10).contains("\u00a74This plugin has \u00a7e10 error"), out.get(10));
    }

    @Test
    void eatingTeleportsByTheOffset() throws Exception {
        start(null);
        // Listeners run in the order Main registers them, so the sound line comes last.
        assertHas(run("perm foodteleport.player.teleport", "eat CHORUS_FRUIT"),
                "teleported to world 5.0, 64.0, 5.0", "\u00a7aWhoosh! You have been teleported", "sound");
    }

    @Test
    void safeModeCancelsOrLiftsTheTarget() throws Exception {
        start(null);
        run("perm foodteleport.player.teleport", "block 5 65 5 STONE");
        assertHas(run("eat CHORUS_FRUIT"), "That place is not safe", "sound");
        // With stone at the target's own block 5 64 5 and air above it, the player lands one block
        // higher, at y 65.
        assertHas(run("block 5 65 5 AIR", "block 5 64 5 STONE", "eat CHORUS_FRUIT"),
                "teleported to world 5.0, 65.0, 5.0", "Whoosh!", "you landed one block higher", "sound");
        // From (5, 65, 5) the target (10, 65, 10) has air below it.
        assertHas(run("eat CHORUS_FRUIT"), "That place is not safe", "sound");
    }

    @Test
    void withoutSafeModeTheVoidWarnsAfterTheTeleportAndBrokenEntriesOrNoPermissionMoveNobody() throws Exception {
        start(null);
        assertHas(run("eat BREAD"), "sound");
        assertHas(run("perm foodteleport.player.teleport", "eat BREAD"),
                "teleported to world 0.0, 74.0, 0.0", "Whoosh!", "\u00a7cCareful, there is no block under you!", "sound");
        // Every line of exactly that indentation and z: 0 is dropped, so after the reload the
        // entry is reported on the console and nobody moves.
        edit("      z: 0\n", "");
        assertHas(run("ft reload", "eat BREAD"), "reloaded", "[CONSOLE] \u00a76[FoodTeleport] \u00a7cAn item under List-block lacks move", "sound");
    }

    @Test
    void eatingHurtsThenHeals() throws Exception {
        start("allow-send-message: true\n" + HEALTH_CONFIG);
        assertHas(run("eat ROTTEN_FLESH"), "health 16.0", "lost to 16");
        // The loss needed no node (20 minus 4 is 16); the heal does (16 plus 3 is 19).
        assertHas(run("perm foodteleport.player.health.type.heal", "eat GOLDEN_APPLE"), "health 19.0", "healed to 19");
        // A heal past full health stops at 20; the heal permission does not pass a loss.
        assertHas(run("eat GOLDEN_APPLE", "eat ROTTEN_FLESH"), "health 20.0", "healed to 20", "health 16.0", "lost to 16");
    }

    @Test
    void healthPermissionGatesAndMessagesSwitchedOff() throws Exception {
        start("allow-send-message: false\n" + HEALTH_CONFIG);
        assertHas(run("eat GOLDEN_APPLE", "eat ROTTEN_FLESH"), "health 16.0");
        // With type.* the apple heals 16 to 19 and the flesh prints nothing, so this node spares
        // the loss too.
        assertHas(run("perm foodteleport.player.health.type.*", "eat GOLDEN_APPLE", "eat ROTTEN_FLESH"), "health 19.0");
        // The first perm line toggles type.* back off, leaving only the bypass node, which on its
        // own spares the loss.
        assertHas(run("perm foodteleport.player.health.type.*", "perm foodteleport.player.health.type.lost.bypass", "eat ROTTEN_FLESH"));
    }

    @Test
    void eatingAnyItemPlaysTheSoundUnlessSwitchedOff() throws Exception {
        start(null);
        assertHas(run("eat APPLE"), "[Player] sound ENTITY_PLAYER_LEVELUP at world 0.5, 64.0, 0.5");
        edit("allow-play-sound: true", "allow-play-sound: false");
        assertHas(run("ft reload", "eat APPLE"), "reloaded");
    }
}
