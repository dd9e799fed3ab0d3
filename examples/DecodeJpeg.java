/*
 * Decodes every JPEG file named in args with the native Decoder and prints, per file, either the
 * decoder's last error message or the decoded image's size, layout, stream properties and embedded
 * ICC profile size.
 */
import com.sun.medialib.codec.jiio.mediaLibImage;
import com.sun.medialib.codec.jpeg.Decoder;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes each JPEG file named on the command line and prints one line about it.
 */
public class DecodeJpeg {
    public static void main(String[] args) throws IOException {
        for (String name : args) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(name))) {
                Decoder decoder = new Decoder(in);
                // A null destination asks the decoder to allocate the image; a null result marks
                // failure, whose text comes from the static getErrorMessage.
                mediaLibImage image = decoder.decode(null);
                if (image == null) {
                    System.out.println(name + ": " + Decoder.getErrorMessage());
                } else {
                    byte[] icc = decoder.getEmbeddedICCProfile();
                    System.out.println(name + ": " + image.getWidth() + "x" + image.getHeight()
                        + " channels=" + image.getChannels() + " stride=" + image.getStride()
                        + " format=" + image.getFormat() + " depth=" + decoder.getDepth()
                        + " type=" + decoder.getType() + " mode=" + decoder.getMode()
                        + " rate=" + decoder.getRate() + " length=" + decoder.getLength()
                        + " icc=" + (icc == null ? "none" : icc.length + " bytes"));
                }
                // Reached only when decoding and printing return normally; the file stream itself
                // is closed by try-with-resources either way. An IOException from opening a file
                // propagates out of main and stops the remaining names.
                decoder.dispose();
            }
        }
    }
}
