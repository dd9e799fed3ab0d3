/*
 * Wraps a native JPEG decoder handle that reads from an ImageInputStream or a plain InputStream. A
 * constructor records where the stream starts, as a position or a mark, and creates the handle.
 * decode has the native side report the layout in a nine-slot int array, moves the stream past the
 * compressed data, allocates a byte or short buffer from that layout and has native code fill it.
 * getSize reports the layout without pixels, and dispose or finalize frees the handle.
 */
package com.sun.medialib.codec.jpeg;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;

public final class Decoder implements Constants {
    static {
        Util.isCodecLibAvailable();
    }

    /**
     * Native decoder handle; 0 means none. dispose and finalize free it only when it is nonzero
     * and then reset it to 0, so a second call does nothing.
     */
    private long decoder = 0;
    private ImageInputStream iistream = null;
    private InputStream istream = null;
    /**
     * This is the stream position at construction; decode seeks to this plus getLength().
     */
    private long iioffset = 0;
    private static String errorMessage = "";

    public Decoder(InputStream in) throws IOException {
        if (in instanceof ImageInputStream) {
            this.iistream = (ImageInputStream)in;
            this.iioffset = iistream.getStreamPosition();
        } else {
            this.istream = in;
            // The mark lets decode reset here and skip the compressed length; if marks are
            // unsupported, decode leaves the stream where native reading stopped.
            this.istream.mark(1048576);
        }
        decoder = njpeg_decode_init(in);
    }

    public Decoder(ImageInputStream in) throws IOException {
        this.iistream = in;
        this.iioffset = iistream.getStreamPosition();
        decoder = njpeg_decode_init(in);
    }

    public mediaLibImage  decode(mediaLibImage dstLibImage)
        throws IOException {
        // Slots read here are 0 sample type, 1 (-1 ends with null), 2, 3 row count, 4 byte stride,
        // 7 format (-1 means none) and 8 image-size kind.
        int[] outParms = new int[9];

        mediaLibImage image = null;
        int rows = 0;
        int stride = 0;
        int length = 0;
        Object data = null;

        njpeg_decode(decoder, outParms);
        if(outParms[1] == -1) {
            return (null);
        }

        // Position the stream just past the compressed data.
        if (iistream != null) {
            iistream.seek(iioffset + getLength());
        } else {
            if (this.istream.markSupported()) {
                this.istream.reset();
                // skip may skip fewer bytes than asked, so it is called until all are skipped.
                long left = getLength();
                while (left > 0) {
                    long skipped = this.istream.skip(left);
                    if (skipped <= 0) {
                        break;
                    }
                    left -= skipped;
                }
            }
        }

        rows = outParms[3];
        // The row count is rounded up to a multiple of 8 for grayscale output, otherwise to a
        // multiple of 16. For example, 100 becomes 104 or 112. The image itself still gets the
        // unpadded height from slot 3.
        if (outParms[8] == JPEG_IMAGE_NONEXTENDED) {
            if (outParms[7] == MLIB_FORMAT_GRAYSCALE) {
                rows = (outParms[3]+7) & 0xFFFFFFF8;
            } else {
                rows = (outParms[3]+15) & 0xFFFFFFF0;
            }
        }
        stride = outParms[4];
        // A row count within 15 of Integer.MAX_VALUE wraps negative when padded, for example
        // 2147483640+15, and is rejected here.
        if (outParms[3] < 0 || rows < 0 || stride < 0) {
            return (null);
        }
        // The product is taken in long so an oversized image is refused rather than wrapping:
        // 50000 rows with a 50000-byte stride give 2.5 billion, above Integer.MAX_VALUE, so null
        // is returned.
        long size = (long)rows * stride;
        if (size > Integer.MAX_VALUE) {
            return (null);
        }
        length = (int)size;
        if (outParms[0] == MLIB_BYTE) {
            data = new byte[length];
        } else if (outParms[0] == MLIB_SHORT) {
            // For 16-bit data, both the stride and the element count are halved from the values
            // reported for bytes.
            stride /= 2;
            // length itself stays in bytes, which is how nSetData receives it.
            data = new short[length/2];
        } else {
            return (null);
        }

        if (dstLibImage == null) {
            image = new mediaLibImage
                (outParms[0], outParms[1], outParms[2], outParms[3], stride,
                 0, outParms[7], data);
        } else {
            // A caller-supplied image is filled instead, and the buffer allocated above goes
            // unused.
            image = dstLibImage;
        }

        // A nonzero result from the native fill means failure; null is returned after the stream
        // has already been moved.
        if(0 != nSetData(image, length,decoder)) {
            return (null);
        }

        // Apply the pixel format reported by the decoder, if any
        if (outParms[7] != -1) {
            image.setFormat(outParms[7]);
        }

        return (image);
    }

    public mediaLibImage getSize() {
        int[] outParms = new int[9];
        int stride = 0;

        // This fills the same slots as decode, but allocates no data and applies no row padding.
        nGetSize(decoder, outParms);
        if(outParms[1] == -1) {
            return (null);
        }

        stride = outParms[4];
        // Halves the stride for 16-bit data, the same adjustment decode makes.
        if (outParms[0] == MLIB_SHORT) {
            stride /= 2;
        }

        return (new mediaLibImage
            (outParms[0], outParms[1], outParms[2], outParms[3], stride, 0,
             outParms[7], null));
    }

    public byte[] getEmbeddedICCProfile() {
        return(nGetEmbeddedICCProfile(decoder));
    }

    public void setFormat(int format) {
        nSetFormat(decoder, format);
    }

    public void setFilter(int filter) {
      nSetFilter(decoder, filter);
    }

    public int getDepth() {
        return(nGetDepth(decoder));
    }

    public int getType() {
        return(nGetType(decoder));
    }

    public int getMode() {
        return(nGetMode(decoder));
    }

    public int getRate() {
        return(nGetRate(decoder));
    }

    public int getLength() {
        return(nGetLength(decoder));
    }

    protected void finalize() throws Throwable {
        if (decoder != 0) {
            njpeg_decode_free(decoder);
            decoder = 0;
        }
    }

    /**
     * This is the same release as finalize; after it, later calls pass a zero handle to the native
     * methods.
     */
    public void dispose() {
        if (decoder != 0) {
            njpeg_decode_free(decoder);
            decoder = 0;
        }
    }

    private native long njpeg_decode_init(Object stream);

    private native void njpeg_decode(long decoder, int[] outParms);

    private native int nSetData(Object image, int dataLength, long decoder);

    private native void nSetFormat(long decoder, int format);

    private native void nSetFilter(long decoder, int filter);

    private native void nGetSize(long decoder, int[] outParms);

    private native byte[] nGetEmbeddedICCProfile(long decoder);

    private native int nGetDepth(long decoder);

    private native int nGetType(long decoder);

    private native int nGetMode(long decoder);

    private native int nGetRate(long decoder);

    private native int nGetLength(long decoder);

    private native void njpeg_decode_free(long decoder);

    /**
     * The message field is static, so every Decoder instance reports the same one.
     */
    public static String getErrorMessage() {
        return(errorMessage);
    }

    public static native String getVersion();
}
