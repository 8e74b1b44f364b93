package app.location;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Opens entries of a cache directory by name; a missing entry gives null.
 */
public final class ResourceLoader {
    public final File dir;

    public ResourceLoader(File dir) {
        this.dir = dir;
    }

    public DiskSnapshot open(String name) throws IOException {
        File file = new File(dir, name);
        // Directories and missing names give null; an existing file's open stream goes to the
        // DiskSnapshot.
        return file.isFile() ? new DiskSnapshot(new FileInputStream(file)) : null;
    }
}
