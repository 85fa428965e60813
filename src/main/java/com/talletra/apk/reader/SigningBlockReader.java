/*
 * Reads a channel string out of an APK's signing block. readIdValuePairs opens the file read-only
 * and has ApkSigningBlockParser locate the block and split it into ID-to-value buffers.
 * readChannel then takes the value for one fixed ID, and copyBuffer copies its bytes so they can
 * be decoded as UTF-8. An I/O failure or a missing ID gives null instead of a channel.
 */
package com.talletra.apk.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 用来读取包含签名块的文件信息
 */
public final class SigningBlockReader {
    /**
     * 通过解析 APK 签名块读取渠道信息
     *
     * @param apkFile 包
     * @return 渠道信息
     */
    public static String readChannel(final File apkFile) {
        final Map<Integer, ByteBuffer> pairs = readIdValuePairs(apkFile);
        byte[] bytes = null;
        if (pairs != null) {
            // 签名块中存放渠道信息的 ID
            final ByteBuffer buffer = pairs.get(1903654775);
            if (buffer != null) {
                bytes = copyBuffer(buffer);
            }
        }
        if (bytes == null) {
            return null;
        }

        // 返回转码为 UTF-8 的编码
        try {
            return new String(bytes, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取 APK 包中呢的值对
     *
     * @param apkFile 包
     * @return APK 包中的值对
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(final File apkFile) {
        RandomAccessFile srcApk = null;
        FileChannel channel = null;
        Map<Integer, ByteBuffer> pairs = null;

        try {
            srcApk = new RandomAccessFile(apkFile, "r");
            channel = srcApk.getChannel();

            // The block is located first and only the getFirst() part of the result is split into
            // pairs; an IOException from either step leaves pairs null.
            pairs = ApkSigningBlockParser.findIdValues(
                    ApkSigningBlockParser.findSigningBlock(channel).getFirst());

        } catch (final IOException e) {
            // ignore
        } finally {
            // The channel and the file are closed in separate try blocks, so a failure closing one
            // still lets the other close.
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (final IOException e) {
                // ignore
            }

            try {
                if (srcApk != null) {
                    srcApk.close();
                }
            } catch (final IOException e) {
                // ignore
            }
        }
        return pairs;
    }

    private static byte[] copyBuffer(final ByteBuffer buffer) {
        final byte[] arr = buffer.array();
        final int arrayOffset = buffer.arrayOffset();
        // Copies only the readable window from position to limit, shifted by the array offset;
        // e.g. offset 4, position 2 and limit 10 copy backing indices 6 to 13, which is 8 bytes.
        // The buffer's position is not moved, and array() needs a buffer that is array-backed and
        // not read-only.
        return Arrays.copyOfRange(arr, arrayOffset + buffer.position(), arrayOffset + buffer.limit());
    }
}
