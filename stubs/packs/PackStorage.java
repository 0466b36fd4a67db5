// Stand-in for Play Core's asset pack storage (never built): a root directory with pack/version/assets folders.
package packs;

import java.io.File;
import java.util.ArrayList;

import logging.PackLogger;

public class PackStorage {
    public static final PackLogger logger = new PackLogger("AssetPackStorage");

    public File root = new File("assetpacks");

    public File rootDir() {
        return this.root;
    }

    /** The pack directories under the root. */
    public ArrayList<File> listPackDirs() {
        ArrayList<File> dirs = new ArrayList<>();
        File[] files = this.root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.add(file);
                }
            }
        }
        return dirs;
    }

    /** The path of the newest version directory of a pack, or null. */
    public String versionDir(String packName) {
        File packDir = new File(this.root, packName);
        long version = latestVersion(packDir);
        return version < 0 ? null : new File(packDir, String.valueOf(version)).getPath();
    }

    /** The highest numeric directory name in dir, or -1. */
    public static long latestVersion(File dir) {
        long latest = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    latest = Math.max(latest, Long.parseLong(file.getName()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return latest;
    }
}
