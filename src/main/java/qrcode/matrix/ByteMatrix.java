package qrcode.matrix;

/**
 * Class that lets one easily set values on a 2-dimensional byte array.
 * toString() prints 0 and 1 as such and any other value as blank.
 */
public final class ByteMatrix {

    /**
     * Rows are indexed by y first, so every access reads matrix[y][x].
     */
    public final byte[][] matrix;

    /**
     * width the width of the matrix
     */
    public final int width;

    /**
     * height the height of the matrix
     */
    public final int height;

    /**
     * Create...initializes data structure
     *
     * @param width
     *            the matrix width
     * @param height
     *            the matrix height
     */
    public ByteMatrix(int width, int height) {
        // The array is allocated as height rows of width bytes, so every cell starts at 0.
        matrix = new byte[height][width];

        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return matrix[y][x];
    }

    public void set(int x, int y, int value) {
        // Only the low 8 bits of the value are kept by the cast.
        matrix[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        matrix[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Each cell takes two characters; the extra 2 leaves a little room, though the newlines
        // can push past it.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] matrixY = matrix[y];
            for (int x = 0; x < width; ++x) {
                switch (matrixY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Any value other than 0 or 1, such as a cell marked unset, prints as two
                    // blanks.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
