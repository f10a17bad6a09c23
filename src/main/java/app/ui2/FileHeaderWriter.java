/*
 * XORs the first 28 bytes of a file in place through a memory-mapped channel.
 * writeHeaderOrDefault, writeHeader and writeDefaultHeader all end in writeHeaderToFile and report
 * the outcome as a boolean instead of throwing. Because XOR undoes itself, running it twice with
 * the same key restores the original bytes.
 */
package app.ui2;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import app.logging.Logger2;

public final class FileHeaderWriter {
    public static FileHeaderWriter instance;

    /**
     * Creates one shared instance on first use, synchronized on the class so two threads cannot
     * both create it.
     */
    public static FileHeaderWriter getInstance() {
        synchronized (FileHeaderWriter.class) {
            if (instance == null) {
                instance = new FileHeaderWriter();
            }
        }
        return instance;
    }

    public final boolean writeHeaderOrDefault(String path, String key) {
        try {
            // A key that AppUtils.isNullOrEmpty rejects falls back to the same built-in key that
            // writeDefaultHeader uses.
            writeHeader(path, AppUtils.isNullOrEmpty(key) ? "abcdefg" : key);
            return true;
        } catch (Exception e) {
            Logger2.log(e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public final boolean writeHeader(String path, String key) {
        try {
            File file = new File(path);
            // A missing file returns false and nothing is touched.
            if (file.exists()) {
                return writeHeaderToFile(file, key);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean writeHeaderToFile(File file, String key) {
        try {
            if (file.exists()) {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                long length = randomAccessFile.length();
                // At most 28 bytes change; a 10-byte file gives count 10, so only bytes 0 to 9 are
                // rewritten.
                int count = length < 28L ? (int) length : 28;
                FileChannel channel = randomAccessFile.getChannel();
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0L, 28L);
                // XOR the first bytes with the key, and with the byte index past the key's end.
                for (int i = 0; i < count; i++) {
                    byte b = map.get(i);
                    // With a 7-character key, bytes 0 to 6 take key characters and bytes 7 to 27
                    // are XORed with 7 to 27. Only the low 8 bits of a character survive the byte
                    // cast.
                    map.put(i, (byte) (i <= key.length() - 1 ? key.charAt(i) ^ b : b ^ i));
                }
                // Writes the changed bytes back to the file before the channel and the file are
                // closed.
                map.force();
                map.clear();
                channel.close();
                randomAccessFile.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean writeDefaultHeader(String path) {
        try {
            return writeHeader(path, "abcdefg");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
