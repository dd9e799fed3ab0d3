package com.sun.medialib.codec.png;

/**
 * PNG codec constants.
 */
public interface Constants extends com.sun.medialib.codec.jiio.Constants {

    /**
     * The version string is a colon-separated field list: codec name, four-digit version, an
     * eight-digit build stamp and the wrapper layer; keep this shape so anything splitting on
     * colons still finds four fields.
     */
    String VERSION = "png:0100:20071203:javawrapper";

    /**************************************************************************
     * PNG exception types
    **************************************************************************/

    /**
     * general error.
     */
    int PNG_EXCEPTION_ERROR                         = 0;

    /**
     * PNG12 exception.
     */
    int PNG_EXCEPTION_PNG12                         = 1;

    /**
     * exception when reading a stream.
     */
    int PNG_EXCEPTION_READ_STREAM                   = 2;

    /**
     * CRC check error.
     */
    int PNG_EXCEPTION_CRC32                         = 3;

    /**
     * image size error.
     */
    int PNG_EXCEPTION_IMAGE_SIZE                    = 4;

    /**
     * unknown image format.
     */
    int PNG_EXCEPTION_IMAGE_UNKNOWN                 = 5;

    /**
     * wrong palette parameters.
     */
    int PNG_EXCEPTION_IMAGE_PALETTE                 = 6;

    /**
     * exception when writing a stream.
     */
    int PNG_EXCEPTION_WRITE_STREAM                  = 7;

    /**
     * an element that may appear only once appeared more than once.
     */
    int PNG_EXCEPTION_NO_MULTIPLE                   = 8;

    /**
     * exception when inflating a stream.
     */
    int PNG_EXCEPTION_INFLATE_STREAM                = 9;

    /**
     * elements appeared in the wrong order.
     */
    int PNG_EXCEPTION_WRONG_ORDER                   = 10;

    /**************************************************************************
     * PNG color mask
    **************************************************************************/

    /**
     * a palette is used.
     */
    int PNG_COLOR_MASK_PALETTE                      = 0x01;

    /**
     * color image.
     */
    int PNG_COLOR_MASK_COLOR                        = 0x02;

    /**
     * alpha component in the image.
     */
    int PNG_COLOR_MASK_ALPHA                        = 0x04;

    /**************************************************************************
     * PNG color types
    **************************************************************************/

    /**
     * grayscale image.
     */
    int PNG_COLOR_TYPE_GRAY                         = 0;

    /**
     * palette-based image.
     */
    int PNG_COLOR_TYPE_PALETTE                      = 3;

    /**
     * RGB image.
     */
    int PNG_COLOR_TYPE_RGB                          = 2;

    /**
     * RGB image with alpha channel.
     */
    int PNG_COLOR_TYPE_RGB_ALPHA                    = 6;

    /**
     * gray image with alpha channel.
     */
    int PNG_COLOR_TYPE_GRAY_ALPHA                   = 4;

    /**************************************************************************
     * PNG interlace methods
    **************************************************************************/

    /**
     * image is not interlaced.
     */
    int PNG_INTERLACE_METHOD_DEFAULT                = 0;

    /**
     * Adam7 interlace method.
     */
    int PNG_INTERLACE_METHOD_ADAM7                  = 1;

    /**************************************************************************
     * values for the preferred metadata
    **************************************************************************/

    /**
     * Default (unspecified) image gamma.
     */
    int PNG_gAMA_DEFAULT                    = -1;

    /**
     * Specify that no sRGB chunk is defined.
     */
    int PNG_sRGB_NOT_DEFINED                = -1;

    /**
     * sRGB rendering intent: perceptual.
     */
    int PNG_sRGB_PERCEPTUAL                 = 0;

    /**
     * sRGB rendering intent: relative colorimetric.
     */
    int PNG_sRGB_RELATIVE                   = 1;

    /**
     * sRGB rendering intent: saturation.
     */
    int PNG_sRGB_SATURATION                 = 2;

    /**
     * sRGB rendering intent: absolute colorimetric.
     */
    int PNG_sRGB_ABSOLUTE                   = 3;

    /**
     * units are undefined.
     */
    int PNG_pHYs_UNIT_ASPECT_RATIO          = 0;

    /**
     * units in meters.
     */
    int PNG_pHYs_UNIT_METER                 = 1;

    /**
     * keywords for the PNG textual chunks.
     */
    String PNG_TEXTUAL_KEYWORD_TITLE             = "Title";
    /**
     * These keywords are matched as exact, case-sensitive strings, including the space in
     * "Creation Time".
     */
    String PNG_TEXTUAL_KEYWORD_AUTHOR            = "Author";
    String PNG_TEXTUAL_KEYWORD_DESCRIPTION       = "Description";
    String PNG_TEXTUAL_KEYWORD_COPYRIGHT         = "Copyright";
    String PNG_TEXTUAL_KEYWORD_CREATION_TIME     = "Creation Time";
    String PNG_TEXTUAL_KEYWORD_SOFTWARE          = "Software";
    String PNG_TEXTUAL_KEYWORD_DISCLAIMER        = "Disclaimer";
    String PNG_TEXTUAL_KEYWORD_WARNING           = "Warning";
    String PNG_TEXTUAL_KEYWORD_SOURCE            = "Source";
    String PNG_TEXTUAL_KEYWORD_COMMENT           = "Comment";

    /**
     * Specify that no cHRM chunk is defined.
     */
    int PNG_cHRM_NOT_DEFINED            = -1;

    /**
     * Index offsets into the cHRM chromaticity array.
     */
    int PNG_WHITE_X                     = 0;
    /**
     * The eight cHRM indices pair an x and a y for white, red, green and blue in that order, so a
     * chromaticity array needs exactly eight entries and index 7 is the last.
     */
    int PNG_WHITE_Y                     = 1;
    int PNG_RED_X                       = 2;
    int PNG_RED_Y                       = 3;
    int PNG_GREEN_X                     = 4;
    int PNG_GREEN_Y                     = 5;
    int PNG_BLUE_X                      = 6;
    int PNG_BLUE_Y                      = 7;

    /**
     * Specify that no pHYs chunk is defined.
     */
    int PNG_pHYs_NOT_DEFINED            = -1;

    /**
     * Index offsets into the pHYs array: pixels per unit in the X and Y
     * direction, and the unit specifier.
     */
    int PNG_PIXELS_UNIT_X               = 0;
    /**
     * Index 2 holds the unit specifier, which takes PNG_pHYs_UNIT_ASPECT_RATIO or
     * PNG_pHYs_UNIT_METER, so a pHYs array needs three entries.
     */
    int PNG_PIXELS_UNIT_Y               = 1;
    int PNG_PIXELS_UNIT_SPECIFIER       = 2;

    /**
     * Index offsets for the sPLT entries.
     */
    int PNG_sPLT_PALETTE_NAME           = 0;
    /**
     * The sPLT indices run 0 to 6 without gaps, so an entry array needs seven slots; renumbering
     * one shifts every slot read by index.
     */
    int PNG_sPLT_SAMPLE_DEPTH           = 1;
    int PNG_sPLT_RED_SAMPLE             = 2;
    int PNG_sPLT_GREEN_SAMPLE           = 3;
    int PNG_sPLT_BLUE_SAMPLE            = 4;
    int PNG_sPLT_ALPHA_SAMPLE           = 5;
    int PNG_sPLT_FREQUENCY_SAMPLE       = 6;

    /**
     * whether data is saved before or after the image data.
     */
    int PNG_SAVE_BEFORE_IMAGE_DATA              = 0;
    /**
     * Only 0 and 1 are defined here, so a chunk placement flag is effectively a two-way choice.
     */
    int PNG_SAVE_AFTER_IMAGE_DATA               = 1;
}
