/*
 * Runs aapt on the manifest and resources into a temporary directory, then checks that the
 * generated R.java declares the application id as its package and contains every static field of
 * R's nested classes with the same value.
 */
package valvimex.x.x;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        var dir = Files.createTempDirectory("r");
        var aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-J", dir.toString()).inheritIO().start();
        // A nonzero exit fails here, before reading a file that may not exist.
        assertTrue(aapt.waitFor() == 0);
        var made = Files.readString(dir.resolve("R.java"));
        assertTrue(made.contains("package " + BuildConfig.APPLICATION_ID + ";"));
        for (var type : R.class.getDeclaredClasses()) {
            for (var field : type.getDeclaredFields()) {
                // Zero-padded lowercase hex, so a field x holding 255 must appear as
                // "x=0x000000ff;".
                var line = String.format("%s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(line, made.contains(line));
            }
        }
    }
}
