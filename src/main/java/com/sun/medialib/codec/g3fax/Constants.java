/*
 * Integer codes for the G3 fax codec wrapper: status and error values, coding kinds and
 * encoding-mode flags. The mode flags are distinct single bits from 0x04 to 0x80, so several can
 * be combined with bitwise OR into one mode value.
 */
package com.sun.medialib.codec.g3fax;

public interface Constants {
    public static final String VERSION = "g3fax:0100:20071203:javawrapper";
    public static final int G3FAX_BADLENGTHOFINPUTVECTOR = 1;
    public static final int G3FAX_BADIMAGEDIMENSIONS     = 2;

    public static final int G3FAX_SUCCESS                = 0x00000000;
    /**
     * As a Java int this is -1, and G3FAX_DECODE_COMPLETE below is -2.
     */
    public static final int G3FAX_FAILURE                = 0xffffffff;

    // Encoding related
    public static final int G3FAX_HORIZONTAL_CODING  = 1;
    public static final int G3FAX_VERTICAL_CODING    = 2;

    // Encoding modes
    public static final int G3FAX_NORTC = 0x04;
    public static final int G3FAX_NOEOL = 0x08;
    public static final int G3FAX_EOLPADDING = 0x10;
    public static final int G3FAX_BYTEALIGNED = 0x20;
    public static final int G3FAX_WORDALIGNED = 0x40;
    public static final int G3FAX_LSB2MSB = 0x80;

    // 1d coding
    public static final int G3FAX_RLE_CODING  = 45;
    public static final int G3FAX_RLEW_CODING = 77;

    public static final int G3FAX_DECODE_COMPLETE = 0xfffffffe;
}
