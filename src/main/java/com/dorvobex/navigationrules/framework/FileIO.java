/*
 * Byte streams by file name that Settings uses for its choice; callers close each stream.
 */
package com.dorvobex.navigationrules.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own storage.
 */
public interface FileIO {
    InputStream readFile(String fileName) throws IOException;

    OutputStream writeFile(String fileName) throws IOException;
}
