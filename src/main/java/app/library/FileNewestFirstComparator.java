/*
 * Orders files newest first: a later lastModified sorts before an earlier one, and equal times
 * compare as 0.
 */
package app.library;

import java.io.File;
import java.util.Comparator;

public final class FileNewestFirstComparator implements Comparator<File> {
    @Override
    public final int compare(File file, File file2) {
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
