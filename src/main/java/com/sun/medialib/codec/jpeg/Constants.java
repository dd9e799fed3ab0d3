/*
 * JPEG codec codes: data types, rates, coding modes, image-size kinds, filter and Huffman-table
 * choices, lossless predictors and stream kinds. Extending the jiio interface makes every MLIB_*
 * code visible here and in the decoder without qualification.
 */
package com.sun.medialib.codec.jpeg;

public interface Constants extends com.sun.medialib.codec.jiio.Constants {
    public static final String VERSION = "jpeg:0100:20071203:javawrapper";

    // JPEG Data Types
    public final static int JPEG_TYPE_DEFAULT      = -1;
    public final static int JPEG_TYPE_UNKNOWN      = MLIB_FORMAT_UNKNOWN;
    public final static int JPEG_TYPE_GRAYSCALE    = MLIB_FORMAT_GRAYSCALE;
    public final static int JPEG_TYPE_RGB          = MLIB_FORMAT_RGB;
    public final static int JPEG_TYPE_BGR          = MLIB_FORMAT_BGR;
    public final static int JPEG_TYPE_ABGR         = MLIB_FORMAT_ABGR;
    public final static int JPEG_TYPE_ARGB         = MLIB_FORMAT_ARGB;
    public final static int JPEG_TYPE_RGBA         = MLIB_FORMAT_RGBA;
    public final static int JPEG_TYPE_CMYK         = MLIB_FORMAT_CMYK;
    public final static int JPEG_TYPE_YCC          = MLIB_FORMAT_YCC;
    public final static int JPEG_TYPE_YCCA         = MLIB_FORMAT_YCCA;
    public final static int JPEG_TYPE_YCCK         = MLIB_FORMAT_YCCK;

    // JPEG Data Rates
    public final static int JPEG_RATE_YCC444                   = 1;
    public final static int JPEG_RATE_YCC422                   = 2;
    public final static int JPEG_RATE_YCC420                   = 3;

    // JPEG Modes
    public final static int JPEG_MODE_BASELINE                 = 0;
    public final static int JPEG_MODE_LOSSLESS                 = 1;
    public final static int JPEG_MODE_HPLOCO                   = 2;

    // JPEG Image Sizes
    public final static int JPEG_IMAGE_NONEXTENDED           = 0;
    public final static int JPEG_IMAGE_EXTENDED              = 1;

    // Filter Values
    public final static int JPEG_FILTER_STD                    = 0;
    public final static int JPEG_FILTER_FAST                   = 1;

    // Huffman Table Values
    public final static int JPEG_HUFFMAN_STD                   = 0;
    public final static int JPEG_HUFFMAN_OPT                   = 1;

    // LOSSLESS Predictor Values
    public final static int JPEG_PREDICTOR_1                   = 1;
    public final static int JPEG_PREDICTOR_2                   = 2;
    public final static int JPEG_PREDICTOR_3                   = 3;
    public final static int JPEG_PREDICTOR_4                   = 4;
    public final static int JPEG_PREDICTOR_5                   = 5;
    public final static int JPEG_PREDICTOR_6                   = 6;
    public final static int JPEG_PREDICTOR_7                   = 7;

    // JPEG Stream Type Values
    public final static int JPEG_STREAM_FULL                   = 0;
    public final static int JPEG_STREAM_RAW                    = 1;

    /**
     * BADHUFFMANTABLE has the value 1, the same as MLIB_FAILURE and MLIB_ZEROLENGTHINPUTVECTOR
     * seen through the parent interface, so the value alone does not tell these codes apart.
     */
    public final static int BADHUFFMANTABLE   = 0x00000001;
}
