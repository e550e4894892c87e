// Stand-in for Drive's MetadataBundle: metadata values keyed by field name.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import drive.metadata.Field2;

import java.io.Serializable;

public final class MetadataBundle implements Parcelable {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
        public MetadataBundle createFromParcel(Parcel in) {
            return new MetadataBundle(in.readBundle(MetadataBundle.class.getClassLoader()));
        }

        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };
    public final Bundle a;

    public MetadataBundle(Bundle values) {
        a = values;
    }

    public static MetadataBundle create() {
        return new MetadataBundle(new Bundle());
    }

    public <T> void put(Field2<T> field, T value) {
        // Unlike Drive, which writes each field by its own type, every value here must be
        // Serializable or the cast throws.
        a.putSerializable(field.getName(), (Serializable) value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Field2<T> field) {
        return (T) a.get(field.getName());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(a);
    }
}
