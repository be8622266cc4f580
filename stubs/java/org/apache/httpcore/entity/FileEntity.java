// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a file sent as the body.
package org.apache.httpcore.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileEntity extends InputStreamEntity {
    private final File file;

    public FileEntity(File file, ContentType contentType) {
        // A null contentType throws here; httpcore's FileEntity accepts it.
        super(null, file.length(), contentType.toString());
        this.file = file;
    }

    @Override
    public InputStream getContent() throws IOException {
        return new FileInputStream(file);
    }
}
