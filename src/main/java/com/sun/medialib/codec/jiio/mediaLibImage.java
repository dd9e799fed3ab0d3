package com.sun.medialib.codec.jiio;

/**
 * An image: its sample type (MLIB_BYTE, MLIB_SHORT, ...), channels, width, height, stride
 * (elements per row), offset (index of the first sample in data), format (an MLIB_FORMAT_ value)
 * and data (the sample array, or null for a header-only image).
 */
public class mediaLibImage {
    private int type;
    private int channels;
    private int width;
    private int height;
    private int stride;
    private int offset;
    private int format;
    private Object data;

    /**
     * Arguments are stored unchecked. In an interleaved image, sample (x, y, c) is at data[offset
     * + y * stride + x * channels + c]. For example, with offset 7, stride 305 and 3 channels,
     * sample (1, 1, 0) is at 7 + 305 + 3 = 315.
     */
    public mediaLibImage(int type, int channels, int width, int height, int stride,
                         int offset, int format, Object data) {
        this.type = type;
        this.channels = channels;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.offset = offset;
        this.format = format;
        this.data = data;
    }

    /**
     * Format is the only field that can change after construction.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    public int getType() {
        return (type);
    }

    public int getChannels() {
        return (channels);
    }

    public int getWidth() {
        return (width);
    }

    public int getHeight() {
        return (height);
    }

    public int getStride() {
        return (stride);
    }

    public int getOffset() {
        return (offset);
    }

    public int getFormat() {
        return (format);
    }

    /**
     * Returns the stored array itself, so writes through it change this image.
     */
    public Object getData() {
        return (data);
    }
}
