// Stand-in for Play services' DataHolder: a table of named columns and rows with a status code and
// metadata, readable cell by cell (short-named getters as the code calls them).
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        public DataHolder createFromParcel(Parcel in) {
            String[] columns = in.createStringArray();
            Object[][] rows = new Object[in.readInt()][];
            for (int i = 0; i < rows.length; i++) rows[i] = in.readArray(DataHolder.class.getClassLoader());
            return new DataHolder(columns, rows, in.readInt(), in.readBundle(DataHolder.class.getClassLoader()));
        }

        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
    public final String[] a;
    public final Object[][] b;
    public final int e;
    public final Bundle f;
    public final int h_4;

    public DataHolder(String[] columns, Object[][] rows, int statusCode, Bundle metadata) {
        a = columns;
        b = rows;
        e = statusCode;
        f = metadata;
        h_4 = rows.length;
    }

    /** The window holding the row; one window holds all rows here. */
    public int M1(int row) {
        if (row < 0 || row >= h_4) throw new IllegalArgumentException("Row out of range: " + row);
        return 0;
    }

    /**
     * The row is not range-checked here, so a bad row gives ArrayIndexOutOfBoundsException, while
     * Play services checks the row and that the holder is still open.
     */
    public Object get(String column, int row) {
        int col = Arrays.asList(a).indexOf(column);
        if (col < 0) throw new IllegalArgumentException("No such column: " + column);
        return b[row][col];
    }

    /**
     * The window argument is ignored in these readers because every row sits in the single table
     * b.
     */
    public boolean O1(String column, int row, int window) {
        return get(column, row) == null;
    }

    public long K1(String column, int row, int window) {
        return ((Number) get(column, row)).longValue();
    }

    public String L1(String column, int row, int window) {
        return (String) get(column, row);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(a);
        out.writeInt(h_4);
        for (Object[] row : b) out.writeArray(row);
        out.writeInt(e);
        out.writeBundle(f);
    }
}
