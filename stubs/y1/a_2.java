// Stand-in for Fresco's FileTreeVisitor: h = pre-visit directory, i = post-visit directory, j = visit file.
package y1;

import java.io.File;

public interface a_2 {
    void h(File directory);

    void i(File directory);

    void j(File file);
}
