/*
 * Checks by reflection that each public JP2K_BOX_ constant of Constants, except the PRFX and SUFX
 * ones, holds its box name as four big-endian ASCII bytes.
 */
package com.sun.medialib.codec.jp2k;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ConstantsTest {
    @Test
    public void boxTypesSpellTheirBoxNames() throws IllegalAccessException {
        for (Field field : Constants.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("JP2K_BOX_") || name.endsWith("PRFX") || name.endsWith("SUFX")) {
                continue;
            }
            int type = field.getInt(null);
            byte[] tag = {(byte)(type >>> 24), (byte)(type >>> 16), (byte)(type >>> 8), (byte)type};
            // The field name is the failure message; trim drops space padding of tags shorter than
            // four characters, and toUpperCase lets lower-case tags match the upper-case name
            // suffix.
            assertEquals(name, name.substring("JP2K_BOX_".length()),
                         new String(tag, StandardCharsets.US_ASCII).trim().toUpperCase());
        }
    }
}
