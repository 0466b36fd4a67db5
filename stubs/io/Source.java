// Stand-in for a byte source (Fresco stream helper): skip and read as on an InputStream, without checked exceptions.
package io;

public interface Source {
    long skip(long count);

    int read();
}
