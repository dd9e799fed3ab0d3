/*
 * Stand-in for the native codec library "jiio", which cannot be had: it implements the native
 * methods of com.sun.medialib.codec.jpeg.Decoder over Debian's libjpeg-turbo
 * (libjpeg62-turbo-dev), which does the real JPEG work. A libjpeg source manager reads the Java
 * stream through its read(byte[], int, int); libjpeg errors end the call, not the JVM, and set
 * Decoder's errorMessage.
 */
#include <jni.h>
#include <setjmp.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <jpeglib.h>
#include <jerror.h>

#define BUF_SIZE 4096
#define STR(x) STR2(x)
#define STR2(x) #x

/* JPEG_TYPE_ (MLIB_FORMAT_) values and the libjpeg colour spaces of the same name. */
static const int spaces[][2] = {
    {0x0, JCS_UNKNOWN}, {0x2, JCS_GRAYSCALE}, {0x3, JCS_RGB}, {0x4, JCS_EXT_BGR},
    {0x5, JCS_EXT_ARGB}, {0x6, JCS_EXT_ABGR}, {0xA, JCS_EXT_RGBA}, {0xB, JCS_CMYK},
    {0xC, JCS_YCbCr}, {0xE, JCS_YCCK}
};
#define NSPACES (sizeof(spaces) / sizeof(spaces[0]))

typedef struct {
    struct jpeg_decompress_struct cinfo;
    struct jpeg_error_mgr jerr;
    struct jpeg_source_mgr src;
    jmp_buf jb;
    JNIEnv *env;
    jobject obj;
    jobject stream;        /* global reference */
    jmethodID read;        /* its read(byte[], int, int) */
    jbyteArray jbuf;       /* global reference: what read() fills */
    JOCTET buf[BUF_SIZE];
    long consumed;         /* bytes read from the stream */
    int header, done, failed;
    int format, filter;    /* JPEG_TYPE_ (-1: libjpeg's default) and JPEG_FILTER_ */
    int rate;              /* JPEG_RATE_, or -1 */
    JOCTET *icc;           /* the embedded ICC profile, or NULL */
    unsigned int icc_len;
    JSAMPLE *pixels;
    char msg[JMSG_LENGTH_MAX];
} Dec;

static void error_exit(j_common_ptr cinfo) {
    Dec *d = (Dec *)cinfo;
    (*cinfo->err->format_message)(cinfo, d->msg);
    longjmp(d->jb, 1);
}

static void report(Dec *d) {
    JNIEnv *env = d->env;
    d->failed = 1;
    if (!(*env)->ExceptionCheck(env)) {
        jclass cls = (*env)->GetObjectClass(env, d->obj);
        jfieldID fid = (*env)->GetStaticFieldID(env, cls, "errorMessage", "Ljava/lang/String;");
        (*env)->SetStaticObjectField(env, cls, fid, (*env)->NewStringUTF(env, d->msg));
    }
}

/* Every call starts here: a failed decoder stays failed, a libjpeg error lands in the if. */
#define ENTER(on_failure, result) \
    Dec *d = (Dec *)(intptr_t)handle; \
    d->env = env; \
    d->obj = obj; \
    if (d->failed || setjmp(d->jb)) { \
        report(d); \
        on_failure; \
        return result; \
    }

static void init_source(j_decompress_ptr cinfo) {
}

static boolean fill_input_buffer(j_decompress_ptr cinfo) {
    Dec *d = (Dec *)cinfo;
    JNIEnv *env = d->env;
    jint n = (*env)->CallIntMethod(env, d->stream, d->read, d->jbuf, 0, BUF_SIZE);
    if ((*env)->ExceptionCheck(env)) {
        ERREXIT(cinfo, JERR_FILE_READ);
    }
    if (n <= 0 && d->consumed == 0) {
        ERREXIT(cinfo, JERR_INPUT_EMPTY);
    }
    if (n <= 0) {
        /* End of stream: give libjpeg an EOI marker, as its own file source does. */
        WARNMS(cinfo, JWRN_JPEG_EOF);
        d->buf[0] = (JOCTET)0xFF;
        d->buf[1] = (JOCTET)JPEG_EOI;
        d->src.next_input_byte = d->buf;
        d->src.bytes_in_buffer = 2;
        return TRUE;
    }
    (*env)->GetByteArrayRegion(env, d->jbuf, 0, n, (jbyte *)d->buf);
    d->consumed += n;
    d->src.next_input_byte = d->buf;
    d->src.bytes_in_buffer = n;
    return TRUE;
}

static void skip_input_data(j_decompress_ptr cinfo, long num_bytes) {
    Dec *d = (Dec *)cinfo;
    while (num_bytes > (long)d->src.bytes_in_buffer) {
        num_bytes -= (long)d->src.bytes_in_buffer;
        fill_input_buffer(cinfo);
    }
    if (num_bytes > 0) {
        d->src.next_input_byte += num_bytes;
        d->src.bytes_in_buffer -= num_bytes;
    }
}

static void term_source(j_decompress_ptr cinfo) {
}

static void read_header(Dec *d) {
    if (!d->header) {
        int h, v;
        jpeg_read_header(&d->cinfo, TRUE);
        d->header = 1;
        /* Kept now: jpeg_finish_decompress frees the markers and the component info. */
        jpeg_read_icc_profile(&d->cinfo, &d->icc, &d->icc_len);
        h = d->cinfo.comp_info[0].h_samp_factor;
        v = d->cinfo.comp_info[0].v_samp_factor;
        /* JPEG_RATE_YCC444, YCC422, YCC420 */
        d->rate = h == 1 && v == 1 ? 1 : h == 2 && v == 1 ? 2 : h == 2 && v == 2 ? 3 : -1;
    }
}

static int to_type(int space) {
    size_t i;
    for (i = 0; i < NSPACES; i++) {
        if (spaces[i][1] == space) {
            return spaces[i][0];
        }
    }
    return -1;
}

/* Reads the header and applies the output format and filter for the coming decode. */
static void prepare(Dec *d) {
    size_t i;
    read_header(d);
    if (d->format != -1) {
        for (i = 0; i < NSPACES && spaces[i][0] != d->format; i++) {
        }
        if (i == NSPACES) {
            ERREXIT(&d->cinfo, JERR_CONVERSION_NOTIMPL);
        }
        d->cinfo.out_color_space = (J_COLOR_SPACE)spaces[i][1];
    }
    d->cinfo.dct_method = d->filter == 1 ? JDCT_IFAST : JDCT_ISLOW;
    jpeg_calc_output_dimensions(&d->cinfo);
}

static void fill_parms(JNIEnv *env, Dec *d, jintArray outParms) {
    jint p[9];
    p[0] = 1;                                        /* MLIB_BYTE */
    p[1] = d->cinfo.output_components;
    p[2] = d->cinfo.output_width;
    p[3] = d->cinfo.output_height;
    p[4] = d->cinfo.output_width * d->cinfo.output_components;
    p[5] = 0;
    p[6] = 0;
    p[7] = to_type(d->cinfo.out_color_space);
    p[8] = 0;                                        /* JPEG_IMAGE_NONEXTENDED */
    (*env)->SetIntArrayRegion(env, outParms, 0, 9, p);
}

static void fail_parms(JNIEnv *env, jintArray outParms) {
    jint failed = -1;
    (*env)->SetIntArrayRegion(env, outParms, 1, 1, &failed);
}

JNIEXPORT jlong JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_njpeg_1decode_1init
    (JNIEnv *env, jobject obj, jobject stream) {
    Dec *d = calloc(1, sizeof(Dec));
    d->cinfo.err = jpeg_std_error(&d->jerr);
    d->jerr.error_exit = error_exit;
    jpeg_create_decompress(&d->cinfo);
    jpeg_save_markers(&d->cinfo, JPEG_APP0 + 2, 0xFFFF);
    d->src.init_source = init_source;
    d->src.fill_input_buffer = fill_input_buffer;
    d->src.skip_input_data = skip_input_data;
    d->src.resync_to_restart = jpeg_resync_to_restart;
    d->src.term_source = term_source;
    d->cinfo.src = &d->src;
    d->stream = (*env)->NewGlobalRef(env, stream);
    d->read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, stream), "read", "([BII)I");
    d->jbuf = (*env)->NewGlobalRef(env, (*env)->NewByteArray(env, BUF_SIZE));
    d->format = -1;
    return (jlong)(intptr_t)d;
}

JNIEXPORT void JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_njpeg_1decode
    (JNIEnv *env, jobject obj, jlong handle, jintArray outParms) {
    ENTER(fail_parms(env, outParms), )
    if (!d->done) {
        JSAMPROW row;
        size_t stride;
        prepare(d);
        jpeg_start_decompress(&d->cinfo);
        stride = (size_t)d->cinfo.output_width * d->cinfo.output_components;
        d->pixels = malloc(stride * d->cinfo.output_height);
        if (d->pixels == NULL) {
            ERREXIT1(&d->cinfo, JERR_OUT_OF_MEMORY, 0);
        }
        while (d->cinfo.output_scanline < d->cinfo.output_height) {
            row = d->pixels + stride * d->cinfo.output_scanline;
            jpeg_read_scanlines(&d->cinfo, &row, 1);
        }
        jpeg_finish_decompress(&d->cinfo);
        d->done = 1;
    }
    fill_parms(env, d, outParms);
}

JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nSetData
    (JNIEnv *env, jobject obj, jobject image, jint dataLength, jlong handle) {
    jclass cls = (*env)->GetObjectClass(env, image);
    jobject data = (*env)->GetObjectField(env, image,
        (*env)->GetFieldID(env, cls, "data", "Ljava/lang/Object;"));
    jint offset = (*env)->GetIntField(env, image, (*env)->GetFieldID(env, cls, "offset", "I"));
    jint stride = (*env)->GetIntField(env, image, (*env)->GetFieldID(env, cls, "stride", "I"));
    Dec *d = (Dec *)(intptr_t)handle;
    jint rowBytes = d->cinfo.output_width * d->cinfo.output_components;
    jint rows = d->cinfo.output_height;
    jint y;
    if (data == NULL
        || !(*env)->IsInstanceOf(env, data, (*env)->FindClass(env, "[B"))
        || (long)offset + (long)(rows - 1) * stride + rowBytes > (*env)->GetArrayLength(env, data)) {
        return 1;
    }
    for (y = 0; y < rows; y++) {
        (*env)->SetByteArrayRegion(env, data, offset + y * stride, rowBytes,
                                   (jbyte *)d->pixels + (size_t)y * rowBytes);
    }
    return 0;
}

JNIEXPORT void JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nSetFormat
    (JNIEnv *env, jobject obj, jlong handle, jint format) {
    ((Dec *)(intptr_t)handle)->format = format;
}

JNIEXPORT void JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nSetFilter
    (JNIEnv *env, jobject obj, jlong handle, jint filter) {
    ((Dec *)(intptr_t)handle)->filter = filter;
}

JNIEXPORT void JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetSize
    (JNIEnv *env, jobject obj, jlong handle, jintArray outParms) {
    ENTER(fail_parms(env, outParms), )
    if (!d->done) {
        prepare(d);
    }
    fill_parms(env, d, outParms);
}

JNIEXPORT jbyteArray JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetEmbeddedICCProfile
    (JNIEnv *env, jobject obj, jlong handle) {
    jbyteArray result;
    ENTER(, NULL)
    read_header(d);
    if (d->icc == NULL) {
        return NULL;
    }
    result = (*env)->NewByteArray(env, d->icc_len);
    (*env)->SetByteArrayRegion(env, result, 0, d->icc_len, (jbyte *)d->icc);
    return result;
}

JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetDepth
    (JNIEnv *env, jobject obj, jlong handle) {
    ENTER(, -1)
    read_header(d);
    return d->cinfo.data_precision;
}

JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetType
    (JNIEnv *env, jobject obj, jlong handle) {
    ENTER(, -1)
    read_header(d);
    return to_type(d->cinfo.jpeg_color_space);
}

JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetMode
    (JNIEnv *env, jobject obj, jlong handle) {
    ENTER(, -1)
    read_header(d);
    return 0;                                        /* JPEG_MODE_BASELINE */
}

JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetRate
    (JNIEnv *env, jobject obj, jlong handle) {
    ENTER(, -1)
    read_header(d);
    return d->rate;
}

/* Through EOI once decoded; before that, the bytes libjpeg has taken so far. */
JNIEXPORT jint JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_nGetLength
    (JNIEnv *env, jobject obj, jlong handle) {
    ENTER(, -1)
    read_header(d);
    return (jint)(d->consumed - (long)d->src.bytes_in_buffer);
}

JNIEXPORT void JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_njpeg_1decode_1free
    (JNIEnv *env, jobject obj, jlong handle) {
    Dec *d = (Dec *)(intptr_t)handle;
    jpeg_destroy_decompress(&d->cinfo);
    (*env)->DeleteGlobalRef(env, d->stream);
    (*env)->DeleteGlobalRef(env, d->jbuf);
    free(d->pixels);
    free(d->icc);
    free(d);
}

JNIEXPORT jstring JNICALL Java_com_sun_medialib_codec_jpeg_Decoder_getVersion
    (JNIEnv *env, jclass cls) {
    char version[64];
    snprintf(version, sizeof(version), "jpeg:0100:%08d:stub-libjpeg-turbo-%s",
             LIBJPEG_TURBO_VERSION_NUMBER, STR(LIBJPEG_TURBO_VERSION));
    return (*env)->NewStringUTF(env, version);
}
