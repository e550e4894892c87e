// Stand-in for Play services' Scope (an OAuth scope name).
package com.google.android.gms.common.api;

public final class Scope {
    public final String a;

    public Scope(String uri) {
        a = uri;
    }

    public boolean equals(Object o) {
        return o instanceof Scope && a.equals(((Scope) o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return a;
    }
}
