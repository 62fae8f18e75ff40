/*
 * Reads a fixed-size slice of a file starting at a byte offset, so a file can be sent in blocks.
 */
package com.evdanex.qiyou.util.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * Returns up to blockSize bytes from offset, or null at end of file or on an I/O error; a
     * short final read is trimmed to its real length.
     */
    public static byte[] getBlock(long offset, File file,
                                  int blockSize) {
        byte[] result = new byte[blockSize];
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            accessFile.seek(offset);
            int readSize = accessFile.read(result);
            if (readSize == -1) {
                return null;
            } else if (readSize == blockSize) {
                return result;
            } else {
                // A short read: with a 2.5 MiB file, offset 2 MiB and a 1 MiB block size, 524288
                // bytes are read and copied into an array of exactly that size.
                System.out.println("dev.trace readSize " + readSize);
                byte[] tmpByte = new byte[readSize];
                System.arraycopy(result, 0, tmpByte, 0, readSize);
                System.out.println("dev.trace tmpByte " + tmpByte.length);
                return tmpByte;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The file is closed on every path, and an error while closing is ignored.
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
