package unnamed;

import main.GameMidlet;

/** Starts the game once in MicroEmulator's headless device, for the tests that need lcdui and RMS. */
final class Emulator {
    static synchronized void start() {
        if (GameMidlet.screen == null) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "320", "main.GameMidlet"});
            GameMidlet.screen.running = false;
        }
    }
}
