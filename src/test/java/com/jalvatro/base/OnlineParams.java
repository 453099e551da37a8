/*
 * Test helper that builds the online parameter file tests read. It loads the sample file
 * stubs/online-config.properties, applies each "key=value" line over it, writes the result to a
 * temp file, and points the system property umeng.online.config at that file. Call use before
 * creating the manager that reads the parameters.
 */
package com.jalvatro.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Points the stand-in MobclickAgent at the sample online parameters, with lines "key=value" replacing or adding some. */
public class OnlineParams {

    public static void use(String... lines) throws Exception {
        Properties params = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/online-config.properties"), StandardCharsets.UTF_8)) {
            params.load(in);
        }
        for (String line : lines) {
            // Splits at the first "=", so "A=b=c" sets A to "b=c"; a line with no "=" throws.
            int eq = line.indexOf('=');
            params.setProperty(line.substring(0, eq), line.substring(eq + 1));
        }
        File file = File.createTempFile("online-config", ".properties");
        file.deleteOnExit();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            params.store(out, null);
        }
        System.setProperty("umeng.online.config", file.getPath());
    }
}
