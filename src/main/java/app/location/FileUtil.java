/*
 * Static file helpers. They store config-driven records and trim them to a count by age. They also
 * append lines to one log file per type, read text files line by line, and turn key bytes or PEM
 * text into usable form.
 */
package app.location;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Files of the location module: statistics records, error records, cache files and keys.
 */
public final class FileUtil {
    /** Stores one record under config.dir, passed through config's encryptor. */
    public static void save(String name, byte[] data, SdkConfig config) throws IOException {
        // A missing dir or null data writes nothing and raises no error.
        if (config.dir == null || data == null) {
            return;
        }
        byte[] stored = config.encryptor != null ? config.encryptor.encrypt(data) : data;
        // The limit is checked after encryption, and maxBytes of 0 or less means no limit. With
        // maxBytes 1024, a record stored as 1500 bytes is dropped silently.
        if (stored.length > config.maxBytes && config.maxBytes > 0) {
            return;
        }
        File file = new File(config.dir, name);
        file.getParentFile().mkdirs();
        // Overwrites any existing record of the same name.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(stored);
        }
    }

    /** Drops the oldest records beyond config.maxCount. */
    public static void update(SdkConfig config) {
        // A maxCount of 0 or less turns trimming off.
        if (config.dir == null || config.maxCount <= 0) {
            return;
        }
        File[] files = new File(config.dir).listFiles();
        if (files == null || files.length <= config.maxCount) {
            return;
        }
        // Sorted oldest first by modification time. With 7 files and maxCount 5, the loop deletes
        // indices 0 and 1.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - config.maxCount; i++) {
            files[i].delete();
        }
    }

    public static void writeRecord(String dir, SdkInfo info, int count, String type, String value) throws IOException {
        // One file per type, opened in append mode. Each call adds the line
        // "moduleId,count,value".
        File file = new File(dir, type + ".log");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(CodecUtil.getBytes(info.getModuleId() + "," + count + "," + value + "\n"));
        }
    }

    /** The per-install key text of the cache files. */
    public static String getKey(Context context) {
        // Base64 of the stored key bytes without line breaks; a null key gives null.
        return CodecUtil.encode(PrivacyStorage.getKey(context));
    }

    public static ArrayList<String> readLines(File file) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        // A null or missing file gives an empty list, not an exception.
        if (file == null || !file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** A Base64 public key (PEM armour lines and breaks dropped) as bytes. */
    public static byte[] decodeKey(String key) {
        // The first pattern removes armour markers such as "-----BEGIN PUBLIC KEY-----", and the
        // second removes all whitespace before decoding.
        String body = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.decode(body, Base64.DEFAULT);
    }

    /**
     * Overwrites the file. IO errors are logged and swallowed, so the caller cannot tell whether
     * the write failed.
     */
    public static void writeFile(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(CodecUtil.getBytes(text));
        } catch (IOException e) {
            Logger.log("FileUtil", "writeFile", e);
        }
    }
}
