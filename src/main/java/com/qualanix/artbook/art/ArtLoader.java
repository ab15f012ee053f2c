package com.qualanix.artbook.art;

import com.qualanix.artbook.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArtLoader {
    /** Reads the stream to its end; the caller closes it. */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Util.copy(input, output);
        return output.toByteArray();
    }
}
