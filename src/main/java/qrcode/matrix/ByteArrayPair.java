package qrcode.matrix;

/**
* A pair of byte arrays where the first byte array is data and the second array is the error
* correction coding for the data.
*/
public final class ByteArrayPair {

    public final byte[] dataBytes;

    public final byte[] eccBytes;

    /**
     * Both arrays are stored as given and are not copied.
     */
    public ByteArrayPair(byte[] d_bytes, byte[] e_bytes) {
        dataBytes = d_bytes;
        eccBytes = e_bytes;
    }
}
