/*
 * Checks that every int symbol aapt wrote into R.txt has the same value as the matching static
 * field in the app's R classes. The test config names the resource apk, and R.txt is read from
 * that apk's directory. Each int line is split into type, name and value, and the field is read by
 * reflection on the nested R$type class.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import org.junit.Test;

/** Every symbol aapt emitted (R.txt beside the resource apk) equals the hand-written R value. */
public class RIdsMatchAaptTest {
    @Test
    public void everyAaptSymbolMatchesR() throws Exception {
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // Only the apk's directory is used. If the property is missing, getProperty returns null
        // and the File constructor throws.
        File rTxt = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "R.txt");
        List<String> lines = Files.readAllLines(rTxt.toPath());
        // An empty or near-empty R.txt would let the loop pass with nothing checked, so at least
        // 11 lines are required.
        assertTrue("aapt produced no symbols", lines.size() > 10);
        for (String line : lines) {
            String[] p = line.trim().split(" ");  // int <type> <name> 0x7f......
            // Lines such as int[] styleable arrays are skipped because their first token is not
            // exactly int.
            if (!p[0].equals("int")) continue;
            // For a line like "int id share_app 0x…", class R$id is loaded and its static field
            // share_app is read. A missing class or field throws and fails the test.
            int javaValue = Class.forName("com.tellatra.androidclient.R$" + p[1]).getField(p[2]).getInt(null);
            // Integer.decode accepts the 0x-prefixed hex value, and the whole line serves as the
            // failure message.
            assertEquals(line, Integer.decode(p[3]).intValue(), javaValue);
        }
    }
}
