// Stand-in for Fresco's FileTreeVisitor: preVisitDirectory, postVisitDirectory, visitFile.
package com.facebook.common.file;

import java.io.File;

public interface FileTreeVisitor {
    void preVisitDirectory(File directory);

    void postVisitDirectory(File directory);

    void visitFile(File file);
}
