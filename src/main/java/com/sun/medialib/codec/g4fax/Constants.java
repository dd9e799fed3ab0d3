/*
 * Status, error and bit-order codes for the G4 fax wrapper; G4FAX_FAILURE and
 * G4FAX_DECODE_COMPLETE both equal -1 as int.
 */
package com.sun.medialib.codec.g4fax;

public interface Constants {
    public static final String VERSION = "g4fax:0100:20071203:javawrapper";

    public final static int G4FAX_BADLENGTHOFINPUTVECTOR = 0x1;
    public final static int G4FAX_BADIMAGEDIMENSIONS     = 0x2;

    public final static int G4FAX_FAILURE                = 0xffffffff;

    public final static int G4FAX_DECODE_COMPLETE        = 0xffffffff;

    public static final int G4FAX_LSB2MSB = 0x80;
}
