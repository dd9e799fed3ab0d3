/*
 * Tests the JPEG Decoder on streams written at run time by javax.imageio from a gradient whose
 * every sample follows from its coordinates, so decoded output can be checked pixel by pixel
 * within a tolerance. jpeg builds the input, and assertHeader and assertPicture check the
 * mediaLibImage that decode or getSize returns. The tests cover plain and image input streams,
 * caller-supplied buffers, header-only sizing, ICC profile assembly, colour space and inverse DCT
 * choice, reported stream properties, error text, the version string and repeated disposal.
 */
package com.sun.medialib.codec.jpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.Test;

public class DecoderTest implements Constants {
    /**
     * Keeps x*2 at most 198, inside a byte.
     */
    private static final int W = 100;
    /**
     * Keeps y*6 at most 216; neither 37 nor 100 is a whole number of 8- or 16-pixel blocks.
     */
    private static final int H = 37;

    /** A smooth colour picture, or its grey ramp, written as a JPEG by javax.imageio. */
    private static byte[] jpeg(boolean gray) throws IOException {
        BufferedImage picture = new BufferedImage(W, H,
            gray ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                if (gray) {
                    picture.getRaster().setSample(x, y, 0, x * 2);
                } else {
                    // Packed as 0xRRGGBB: at x=10, y=5 red is 20, green 30 and blue 128.
                    picture.setRGB(x, y, (x * 2) << 16 | (y * 6) << 8 | 128);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    /** Checks the decoded samples against the picture jpeg() wrote, within JPEG's loss. */
    private static void assertPicture(mediaLibImage image, boolean gray) {
        byte[] data = (byte[])image.getData();
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int[] expected = gray ? new int[] {x * 2} : new int[] {x * 2, y * 6, 128};
                for (int c = 0; c < expected.length; c++) {
                    // Samples are taken as interleaved, with the channel count given by
                    // expected.length: for colour at x=2, y=1, c=1 with offset 0 and stride 300,
                    // the index is 300+6+1=307.
                    int sample = data[image.getOffset() + y * image.getStride()
                        + x * expected.length + c] & 0xFF;
                    // Twelve levels of slack absorb quantisation and chroma subsampling error.
                    assertTrue("sample " + x + "," + y + "," + c + ": " + sample,
                               Math.abs(sample - expected[c]) <= 12);
                }
            }
        }
    }

    private static void assertHeader(mediaLibImage image, int channels, int format) {
        assertEquals(MLIB_BYTE, image.getType());
        assertEquals(channels, image.getChannels());
        assertEquals(W, image.getWidth());
        assertEquals(H, image.getHeight());
        // An image the decoder allocates must have rows packed with no padding.
        assertEquals(W * channels, image.getStride());
        assertEquals(format, image.getFormat());
    }

    @Test
    public void codecLibraryLoads() {
        assertTrue(Util.isCodecLibAvailable());
    }

    @Test
    public void decodesFromInputStreamAndLeavesItAtTheNextImage() throws IOException {
        byte[] color = jpeg(false);
        byte[] gray = jpeg(true);
        // Two complete JPEG streams back to back, colour then grey.
        byte[] both = Arrays.copyOf(color, color.length + gray.length);
        System.arraycopy(gray, 0, both, color.length, gray.length);
        InputStream in = new ByteArrayInputStream(both);

        mediaLibImage first = new Decoder(in).decode(null);
        assertHeader(first, 3, MLIB_FORMAT_RGB);
        assertPicture(first, false);

        // A fresh Decoder on the same stream finds the grey image only if the first decode
        // consumed exactly the first stream and read nothing past it.
        mediaLibImage second = new Decoder(in).decode(null);
        assertHeader(second, 1, MLIB_FORMAT_GRAYSCALE);
        assertPicture(second, true);
    }

    @Test
    public void decodesFromImageInputStreamAndSeeksPastTheImage() throws IOException {
        byte[] color = jpeg(false);
        // Three filler bytes precede the JPEG and ten follow it.
        byte[] padded = new byte[color.length + 10];
        System.arraycopy(color, 0, padded, 3, color.length);
        ImageInputStream iis = new MemoryCacheImageInputStream(new ByteArrayInputStream(padded));
        // Positions the stream on the JPEG's first byte, so getLength and the final position can
        // be checked exactly.
        iis.skipBytes(3);

        Decoder decoder = new Decoder(iis);
        assertPicture(decoder.decode(null), false);
        assertEquals(color.length, decoder.getLength());
        // The stream must end just past the JPEG, at 3+length, not at the end of the trailing
        // padding.
        assertEquals(3 + color.length, iis.getStreamPosition());
    }

    @Test
    public void decodesIntoCallersImageAtItsOffsetAndStride() throws IOException {
        // Rows of 305 bytes (300 of samples plus 5 of padding), starting at offset 7; the buffer
        // of 7+37*305=11292 bytes fits exactly.
        int stride = W * 3 + 5;
        mediaLibImage dst = new mediaLibImage(MLIB_BYTE, 3, W, H, stride, 7,
                                              MLIB_FORMAT_UNKNOWN, new byte[7 + H * stride]);
        // The same object comes back, with its unknown format replaced by RGB.
        assertSame(dst, new Decoder(new ByteArrayInputStream(jpeg(false))).decode(dst));
        assertEquals(MLIB_FORMAT_RGB, dst.getFormat());
        assertPicture(dst, false);

        mediaLibImage small = new mediaLibImage(MLIB_BYTE, 3, W, H, stride, 7,
                                                MLIB_FORMAT_UNKNOWN, new byte[H * stride]);
        // The last row needs 7+36*305+300=11287 bytes, but this buffer has only 37*305=11285, so
        // decode returns null.
        assertNull(new Decoder(new ByteArrayInputStream(jpeg(false))).decode(small));
    }

    @Test
    public void getSizeReadsTheHeaderAndDecodeFollows() throws IOException {
        Decoder decoder = new Decoder(new ByteArrayInputStream(jpeg(false)));
        mediaLibImage size = decoder.getSize();
        assertHeader(size, 3, MLIB_FORMAT_RGB);
        // Header only: no sample array, yet decode on the same decoder afterwards still yields the
        // full picture.
        assertNull(size.getData());
        assertPicture(decoder.decode(null), false);
    }

    @Test
    public void joinsTheEmbeddedIccProfileFromItsApp2Segments() throws IOException {
        byte[] profile = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        byte[] plain = jpeg(false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(plain, 0, 2);                                  // SOI
        int half = profile.length / 2;
        int[][] parts = {{0, half}, {half, profile.length - half}};
        for (int i = 0; i < 2; i++) {
            // APP2 length counts its own 2 bytes, the 12-byte "ICC_PROFILE\0" tag and the 2-byte
            // sequence and count, but not the FF E2 marker.
            int length = 2 + 12 + 2 + parts[i][1];
            out.write(new byte[] {(byte)0xFF, (byte)0xE2, (byte)(length >> 8), (byte)length});
            out.write("ICC_PROFILE\0".getBytes("US-ASCII"));
            // Sequence number, starting at 1, then the total chunk count 2.
            out.write(new byte[] {(byte)(i + 1), 2});
            out.write(profile, parts[i][0], parts[i][1]);
        }
        // The original stream after SOI follows the inserted segments.
        out.write(plain, 2, plain.length - 2);

        Decoder decoder = new Decoder(new ByteArrayInputStream(out.toByteArray()));
        assertPicture(decoder.decode(null), false);
        // The two chunks must be joined in sequence order back into the original profile.
        assertArrayEquals(profile, decoder.getEmbeddedICCProfile());
        // A stream with no APP2 profile gives null, even on a decoder that never called decode.
        assertNull(new Decoder(new ByteArrayInputStream(plain)).getEmbeddedICCProfile());
    }

    @Test
    public void setFormatPicksTheOutputColourSpace() throws IOException {
        byte[] color = jpeg(false);
        byte[] rgb = (byte[])new Decoder(new ByteArrayInputStream(color)).decode(null).getData();

        Decoder gray = new Decoder(new ByteArrayInputStream(color));
        // Takes a JPEG_TYPE_ constant, while the image then reports the matching MLIB_FORMAT_
        // value, already in getSize.
        gray.setFormat(JPEG_TYPE_GRAYSCALE);
        assertHeader(gray.getSize(), 1, MLIB_FORMAT_GRAYSCALE);
        assertHeader(gray.decode(null), 1, MLIB_FORMAT_GRAYSCALE);

        Decoder bgr = new Decoder(new ByteArrayInputStream(color));
        bgr.setFormat(JPEG_TYPE_BGR);
        mediaLibImage image = bgr.decode(null);
        assertHeader(image, 3, MLIB_FORMAT_BGR);
        byte[] data = (byte[])image.getData();
        // BGR must match RGB exactly, with the first and third bytes of each pixel swapped.
        for (int i = 0; i < W * H * 3; i += 3) {
            assertEquals(rgb[i], data[i + 2]);
            assertEquals(rgb[i + 1], data[i + 1]);
            assertEquals(rgb[i + 2], data[i]);
        }

        Decoder ycca = new Decoder(new ByteArrayInputStream(color));
        ycca.setFormat(JPEG_TYPE_YCCA);
        // An unsupported conversion makes decode return null with the native library's message.
        assertNull(ycca.decode(null));
        assertEquals("Unsupported color conversion request", Decoder.getErrorMessage());
    }

    @Test
    public void setFilterPicksTheInverseDct() throws IOException {
        byte[] color = jpeg(false);
        Decoder fast = new Decoder(new ByteArrayInputStream(color));
        fast.setFilter(JPEG_FILTER_FAST);
        mediaLibImage fastImage = fast.decode(null);
        assertPicture(fastImage, false);
        Decoder std = new Decoder(new ByteArrayInputStream(color));
        std.setFilter(JPEG_FILTER_STD);
        // Only the fast output is range-checked; the two outputs must differ, showing the filter
        // setting reaches the decoder.
        assertFalse(Arrays.equals((byte[])fastImage.getData(), (byte[])std.decode(null).getData()));
    }

    @Test
    public void reportsTheStreamProperties() throws IOException {
        byte[] color = jpeg(false);
        Decoder decoder = new Decoder(new ByteArrayInputStream(color));
        decoder.decode(null);
        assertEquals(8, decoder.getDepth());
        assertEquals(JPEG_TYPE_YCC, decoder.getType());
        assertEquals(JPEG_MODE_BASELINE, decoder.getMode());
        // javax.imageio's default colour output is expected to be baseline YCbCr with 4:2:0
        // subsampling, and getLength to equal the whole stream.
        assertEquals(JPEG_RATE_YCC420, decoder.getRate());
        assertEquals(color.length, decoder.getLength());

        Decoder gray = new Decoder(new ByteArrayInputStream(jpeg(true)));
        // Queried without any decode call, so these properties must come from reading the header.
        assertEquals(JPEG_TYPE_GRAYSCALE, gray.getType());
        assertEquals(JPEG_RATE_YCC444, gray.getRate());
    }

    @Test
    public void failsWithLibjpegsMessageOnBytesThatAreNotAJpeg() throws IOException {
        byte[] text = "hello, not a jpeg".getBytes("US-ASCII");
        assertNull(new Decoder(new ByteArrayInputStream(text)).getSize());
        // The message names the first two bytes, 'h' and 'e', in hex; getSize and decode report
        // the same error through the static getErrorMessage.
        assertEquals("Not a JPEG file: starts with 0x68 0x65", Decoder.getErrorMessage());
        assertNull(new Decoder(new ByteArrayInputStream(text)).decode(null));
        assertEquals("Not a JPEG file: starts with 0x68 0x65", Decoder.getErrorMessage());
    }

    @Test
    public void namesTheNativeLibrary() {
        // Expected as four colon-separated fields, the first "jpeg" and the last naming
        // libjpeg-turbo.
        String[] fields = Decoder.getVersion().split(":");
        assertEquals(4, fields.length);
        assertEquals("jpeg", fields[0]);
        assertTrue(fields[3], fields[3].contains("libjpeg-turbo"));
    }

    @Test
    public void disposeAndFinalizeFreeOnlyOnce() throws Throwable {
        Decoder decoder = new Decoder(new ByteArrayInputStream(jpeg(false)));
        decoder.decode(null);
        // There is no assertion: the test passes if a second dispose and then finalize neither
        // throw nor fail in native code.
        decoder.dispose();
        decoder.dispose();
        decoder.finalize();
    }
}
