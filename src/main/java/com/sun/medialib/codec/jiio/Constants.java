/*
 * Shared integer codes for the medialib image layer: return status, pixel formats, error reasons,
 * sample data types, interpolation and edge modes, per-type value ranges, blend factors, DFT
 * scaling, median masks and DTW options. Each group is its own numbering that starts at 0 or 1.
 * Equal numbers in different groups are therefore unrelated, and a value means something only
 * within the group its parameter belongs to. The jpeg Constants interface extends this one, so its
 * codes and the jpeg decoder use these values unqualified.
 */
package com.sun.medialib.codec.jiio;

public interface Constants {
    // Return Status Constants
    public final static int MLIB_SUCCESS = 0x00000000;
    /**
     * Status is 0 for success and nonzero for failure; this 1 is distinct from
     * MLIB_ZEROLENGTHINPUTVECTOR, which also has the value 1.
     */
    public final static int MLIB_FAILURE = 0x00000001;

    // Image Format Constants
    public final static int MLIB_FORMAT_UNKNOWN          = 0x0;
    public final static int MLIB_FORMAT_INDEXED          = 0x1;
    public final static int MLIB_FORMAT_GRAYSCALE        = 0x2;
    public final static int MLIB_FORMAT_RGB              = 0x3;
    public final static int MLIB_FORMAT_BGR              = 0x4;
    public final static int MLIB_FORMAT_ARGB             = 0x5;
    public final static int MLIB_FORMAT_ABGR             = 0x6;
    public final static int MLIB_FORMAT_PACKED_ARGB      = 0x7;
    public final static int MLIB_FORMAT_PACKED_ABGR      = 0x8;
    public final static int MLIB_FORMAT_GRAYSCALE_ALPHA  = 0x9;
    public final static int MLIB_FORMAT_RGBA             = 0xA;
    public final static int MLIB_FORMAT_CMYK             = 0xB;
    public final static int MLIB_FORMAT_YCC              = 0xC;
    public final static int MLIB_FORMAT_YCCA             = 0xD;
    public final static int MLIB_FORMAT_YCCK             = 0xE;
    public final static int MLIB_FORMAT_BGRA             = 0xF;

    // Image Error Constants
    public final static int MLIB_ZEROLENGTHINPUTVECTOR  = 0x00000001;
    public final static int MLIB_BADLENGTHINPUTVECTOR   = 0x00000002;
    public final static int MLIB_BADSIZEINPUTMATRIX     = 0x00000003;
    public final static int MLIB_BADTYPEINPUTIMAGE      = 0x00000004;
    public final static int MLIB_BADCHANNELINPUTIMAGE   = 0x00000005;
    public final static int MLIB_BADWIDTHINPUTIMAGE     = 0x00000006;
    public final static int MLIB_BADHEIGHTINPUTIMAGE    = 0x00000007;
    public final static int MLIB_BADSTRIDEINPUTIMAGE    = 0x00000008;
    public final static int MLIB_BADOFFSETINPUTIMAGE    = 0x00000009;
    public final static int MLIB_BADLENGTHINPUTIMAGE    = 0x0000000A;
    public final static int MLIB_BADINPUTPARAMETER      = 0x0000000B;
    public final static int MLIB_BADTYPEINPUTCOLORMAP   = 0x0000000C;

    // Image Data Type Constants
    public final static int MLIB_BIT     = 0x00000000;
    public final static int MLIB_BYTE    = 0x00000001;
    public final static int MLIB_SHORT   = 0x00000002;
    public final static int MLIB_INT     = 0x00000003;
    public final static int MLIB_FLOAT   = 0x00000004;
    public final static int MLIB_DOUBLE  = 0x00000005;
    public final static int MLIB_USHORT  = 0x00000006;

    // Image Interpolation Type Constants
    public final static int MLIB_NEAREST    = 0x00000000;
    public final static int MLIB_BILINEAR   = 0x00000001;
    public final static int MLIB_BICUBIC    = 0x00000002;
    public final static int MLIB_BICUBIC2   = 0x00000003;

    // Image Edge Type Constants
    public final static int MLIB_EDGE_DST_NO_WRITE      = 0x00000000;
    public final static int MLIB_EDGE_DST_FILL_ZERO     = 0x00000001;
    public final static int MLIB_EDGE_DST_COPY_SRC      = 0x00000002;
    public final static int MLIB_EDGE_OP_NEAREST        = 0x00000003;
    public final static int MLIB_EDGE_OP_DEGRADED       = 0x00000004;
    public final static int MLIB_EDGE_SRC_EXTEND        = 0x00000005;
    public final static int MLIB_EDGE_SRC_EXTEND_ZERO   = 0x00000006;
    public final static int MLIB_EDGE_SRC_EXTEND_MIRROR = 0x00000007;
    public final static int MLIB_EDGE_SRC_PADDED  = 0x00000008;
    public final static int MLIB_EDGE_SRC_EXTEND_INDEF  = 0x00000009;

    // Image Data Range
    public static final int MLIB_U1_MIN = 0;
    public static final int MLIB_U1_MAX = 1;
    public static final byte MLIB_S8_MIN = Byte.MIN_VALUE;
    public static final byte MLIB_S8_MAX = Byte.MAX_VALUE;
    public static final int MLIB_U8_MIN = 0;
    public static final int MLIB_U8_MAX = 255;
    public static final short MLIB_S16_MIN = Short.MIN_VALUE;
    public static final short MLIB_S16_MAX = Short.MAX_VALUE;
    public static final int MLIB_U16_MIN = 0;
    public static final int MLIB_U16_MAX = 65535;
    /**
     * 0x80000000 written as an int is Integer.MIN_VALUE, -2147483648.
     */
    public static final int MLIB_S32_MIN = 0x80000000;
    public static final int MLIB_S32_MAX = 0x7fffffff;
    public static final long MLIB_U32_MIN = 0L;
    public static final long MLIB_U32_MAX = 0xffffffffL;
    public static final long MLIB_S64_MIN = Long.MIN_VALUE;
    public static final long MLIB_S64_MAX = Long.MAX_VALUE;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative, so the lower bound is
     * the negated maximum; the double bound below follows the same rule.
     */
    public static final float MLIB_F32_MIN = -Float.MAX_VALUE;
    public static final float MLIB_F32_MAX = Float.MAX_VALUE;
    public static final double MLIB_D64_MIN = -Double.MAX_VALUE;
    public static final double MLIB_D64_MAX = Double.MAX_VALUE;

    // Alpha channel Blending CONSTANTS
    public final static int MLIB_BLEND_ZERO                 = 0x0;
    public final static int MLIB_BLEND_ONE                  = 0x1;
    public final static int MLIB_BLEND_DST_COLOR            = 0x2;
    public final static int MLIB_BLEND_SRC_COLOR            = 0x3;
    public final static int MLIB_BLEND_ONE_MINUS_DST_COLOR  = 0x4;
    public final static int MLIB_BLEND_ONE_MINUS_SRC_COLOR  = 0x5;
    public final static int MLIB_BLEND_DST_ALPHA            = 0x6;
    public final static int MLIB_BLEND_SRC_ALPHA            = 0x7;
    public final static int MLIB_BLEND_ONE_MINUS_DST_ALPHA  = 0x8;
    public final static int MLIB_BLEND_ONE_MINUS_SRC_ALPHA  = 0x9;
    public final static int MLIB_BLEND_SRC_ALPHA_SATURATE   = 0xA;
    public final static int MLIB_BLEND_GTK_SRC              = 0xB;
    public final static int MLIB_BLEND_GTK_SRC_OVER         = 0xC;
    public final static int MLIB_BLEND_GTK_SRC_OVER2         = 0xD;

    // DFT scale type for forward and inverse DFT.
    public final static int MLIB_DFT_SCALE_NONE   = 0;
    public final static int MLIB_DFT_SCALE_MXN    = 1;
    public final static int MLIB_DFT_SCALE_SQRT   = 2;
    public final static int MLIB_IDFT_SCALE_NONE  = 3;
    public final static int MLIB_IDFT_SCALE_MXN   = 4;
    public final static int MLIB_IDFT_SCALE_SQRT  = 5;

    // Median filter mask types
    public static final int MLIB_MEDIAN_MASK_RECT           = 0;
    public static final int MLIB_MEDIAN_MASK_PLUS           = 1;
    public static final int MLIB_MEDIAN_MASK_X              = 2;
    public static final int MLIB_MEDIAN_MASK_RECT_SEPARABLE = 3;

    // Metric specification constants for DTW
    public static final int MLIB_DTW_ITAKURA = 0;

    // Constraint specification constants for DTW
    public static final int MLIB_DTW_NONE = 0;

    // local difference potential constants for DTW
    public static final int MLIB_DTW_L1NORM = 0;
    public static final int MLIB_DTW_L2NORM = 1;

    public static final String MLIB_VERSION = "com.sun.medialib.codec.jiio:0250:20071203:jiio";
}
