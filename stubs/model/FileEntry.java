/** Stand-in: Crashlytics internal report file entry that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package model;

public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    /** Collects a file entry's fields. */
    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public FileEntry build() {
            return new FileEntry(filename, contents);
        }
    }
}
