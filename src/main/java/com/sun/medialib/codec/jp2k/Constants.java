/*
 * Integer codes for the JPEG 2000 wrapper: how decoded images are composed, wavelet and
 * multi-component transform choices, coding-style bit flags, progression orders and JP2 box types.
 * The coding-style values are single bits that combine with OR. The progression orders are plain
 * numbers from 0 to 4, taken one at a time.
 */
package com.sun.medialib.codec.jp2k;

public interface Constants {
    public static final String VERSION = "jp2k:0100:20071203:javawrapper";

    // mediaLibImage Composite Types (CompositionMode)
    public final static int JP2K_COMPOSITE_IMAGE = 0;
    public final static int JP2K_COMPOSITE_COMPONENT = 1;
    public final static int JP2K_COMPOSITE_TILE = 2;
    public final static int JP2K_COMPOSITE_TILE_COMPONENT = 3;

    // Wavelet Modes (WaveletMode)
    public final static int JP2K_WAVEMODE_53 = 1;
    public final static int JP2K_WAVEMODE_97 = 0;

    // Multi-Component Transforms (MCT)
    public final static int JP2K_MCT_ENABLE = 1;
    public final static int JP2K_MCT_DISABLE = 0;

    // COD Marker (Coding Style) Constants
    public final static int JP2K_COX_PRT              = 0x0001;

    // COD Coding Style Bitmasks
    public final static int JP2K_COD_SOP              = 0x0002;
    public final static int JP2K_COD_EPH              = 0x0004;

    // Progression Order
    public final static int JP2K_COD_LRCPPRG           = 0x0000;
    public final static int JP2K_COD_RLCPPRG           = 0x0001;
    public final static int JP2K_COD_RPCLPRG           = 0x0002;
    public final static int JP2K_COD_PCRLPRG           = 0x0003;
    public final static int JP2K_COD_CPRLPRG           = 0x0004;

    // COC and QCD/QCC Marker (Coding Style) Constants
    public final static int JP2K_COX_LAZY      = 0x00000001;
    public final static int JP2K_COX_RESET     = 0x00000002;
    public final static int JP2K_COX_TERMALL   = 0x00000004;
    public final static int JP2K_COX_VSC       = 0x00000008;
    public final static int JP2K_COX_PTERM     = 0x00000010;
    public final static int JP2K_COX_SEGSYM    = 0x00000020;

    // JP2 File Format Boxes and URL Data Box Types
    public final static int JP2K_BOX_JP= 0x6a502020;
    public final static int JP2K_BOX_FTYP= 0x66747970;
    public final static int JP2K_BOX_JP2H= 0x6a703268;
    public final static int JP2K_BOX_IHDR= 0x69686472;
    public final static int JP2K_BOX_BPCC= 0x62706363;
    public final static int JP2K_BOX_COLR= 0x636f6c72;
    public final static int JP2K_BOX_PCLR= 0x70636c72;
    public final static int JP2K_BOX_CMAP= 0x636d6170;
    public final static int JP2K_BOX_CDEF= 0x63646566;
    public final static int JP2K_BOX_RES= 0x72657320;
    public final static int JP2K_BOX_RESC= 0x72657363;
    public final static int JP2K_BOX_RESD= 0x72657364;
    public final static int JP2K_BOX_JP2C= 0x6a703263;
    public final static int JP2K_BOX_JP2I= 0x6a703269;
    public final static int JP2K_BOX_XML= 0x786d6c20;
    public final static int JP2K_BOX_UUID= 0x75756964;
    public final static int JP2K_BOX_UINF= 0x75696e66;
    public final static int JP2K_BOX_ULST= 0x756c7374;
    public final static int JP2K_BOX_URL= 0x75726c20;
    public final static int JP2K_BOX_PRFX= 0x7ffffffe;
    public final static int JP2K_BOX_SUFX= 0x7fffffff;
}
