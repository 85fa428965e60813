/*
 * Finds the APK Signing Block that sits just before a ZIP central directory and splits it into
 * ID-value pairs. findSigningBlock scans the file tail for the end-of-central-directory record. It
 * then follows that record's central-directory offset back to the block's 24-byte footer (a size
 * and two magic longs) and returns the whole block with its start offset. findIdValues then walks
 * the returned buffer. Every read goes through read, which yields little-endian buffers, so all
 * multi-byte fields are decoded little-endian.
 */
package com.talletra.apk.reader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 解析 APK 签名块(APK Signing Block, 位于 ZIP 中央目录之前): 找到签名块, 读出其中的 ID-值对.
 */
final class ApkSigningBlockParser {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockParser() {
    }

    /**
     * 返回签名块(含首尾的长度字段)及其在文件中的位置. 文件没有签名块时抛出 IOException.
     */
    static Pair<ByteBuffer, Long> findSigningBlock(final FileChannel channel) throws IOException {
        final long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new IOException("not a zip file");
        }
        // ZIP 文件尾(EOCD)之后最多有 65535 字节的注释
        final int tailSize = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        final ByteBuffer tail = read(channel, size - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            // The signature bytes could also occur inside the comment, so a match also needs the
            // comment length at offset 20 to equal the bytes after the 22-byte record. For
            // example, with no comment the match is at i = tailSize - 22 with length 0. Scanning
            // from the end tries the last candidate first.
            if (tail.getInt(i) == EOCD_SIGNATURE && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new IOException("no end of central directory");
        }
        // The offset is an unsigned 32-bit field, and the mask keeps values above 2^31 from
        // turning negative.
        final long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        // A smaller offset cannot leave room for even an empty block, which needs an 8-byte size
        // field plus the 24-byte footer.
        if (centralDirOffset < 32) {
            throw new IOException("no signing block");
        }
        final ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new IOException("no signing block");
        }
        final long blockSize = footer.getLong(0);
        // The footer size counts everything after the leading 8-byte size field. For example, with
        // the central directory at 10000 and blockSize 4096, the block starts at 10000 - 4096 - 8
        // = 5896.
        final long start = centralDirOffset - blockSize - 8;
        // The upper bound keeps blockSize + 8 within an int for the buffer allocation, and start <
        // 0 rejects a size reaching before the file start.
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || start < 0) {
            throw new IOException("bad signing block size");
        }
        return new Pair<>(read(channel, start, (int) (blockSize + 8)), start);
    }

    /**
     * 签名块中的 ID-值对, 值为原缓冲区的切片.
     */
    static Map<Integer, ByteBuffer> findIdValues(final ByteBuffer block) throws IOException {
        final Map<Integer, ByteBuffer> pairs = new LinkedHashMap<>();
        // Pairs lie between the leading 8-byte size field and the 24-byte footer.
        int pos = 8;
        final int end = block.capacity() - 24;
        while (pos < end) {
            if (end - pos < 12) {
                throw new IOException("truncated id-value pair");
            }
            final long length = block.getLong(pos);
            // The length covers the 4-byte ID plus the value, so it must be at least 4 and fit in
            // what remains after its own 8-byte field.
            if (length < 4 || length > end - pos - 8) {
                throw new IOException("bad id-value pair length");
            }
            final int id = block.getInt(pos + 8);
            final ByteBuffer value = block.duplicate();
            // The value spans length - 4 bytes after the ID. The slice shares storage with block
            // instead of copying.
            value.position(pos + 12).limit(pos + 8 + (int) length);
            // A repeated ID replaces the earlier value but keeps the key's first insertion
            // position.
            pairs.put(id, value.slice());
            pos += 8 + (int) length;
        }
        return pairs;
    }

    private static ByteBuffer read(final FileChannel channel, final long position, final int length) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // The positional read leaves the channel's own position alone. A short read loops
            // again, and -1 means the file ended before the range was filled.
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        // Resetting the position to 0 lets callers use absolute gets over the whole buffer.
        buffer.clear();
        return buffer;
    }

    static final class Pair<A, B> {
        private final A first;
        private final B second;

        Pair(final A first, final B second) {
            this.first = first;
            this.second = second;
        }

        A getFirst() {
            return first;
        }
    }
}
