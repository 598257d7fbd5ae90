/*
 * Asks a list of image header parsers, one at a time, for an image's orientation or type, and
 * returns the first answer that is not the not-found value (-1 or UNKNOWN), so list order sets
 * priority. The stream methods wrap any stream without mark support in w_2 with the pool, mark it,
 * and reset it after every parser so each parser reads from the same start. The buffer method
 * instead passes the buffer to r5.a_2.c after each parser. A null source or an empty list returns
 * the not-found value without any parser doing work.
 */
package com.bumptech.glide.load;

import f5.w_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import z4.b_2;

public final class a_2 {

    public static int a(ArrayList imageHeaderParsers, InputStream is, b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        // The mark limit is 5242880 bytes (5 MB); a parser that reads past it may leave reset
        // unable to return to the mark.
        is.mark(5242880 /* 5mb */);

        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) imageHeaderParsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on return and on exception alike, so the stream is back at the mark before
                // the next parser or the caller reads it.
                is.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType b(
            List<ImageHeaderParser> parsers, InputStream is, b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        is.mark(5242880 /* 5mb */);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(
            List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                r5.a_2.c(buffer);
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
