// Stand-in for an R8-merged library holder under its short name (not served): an image task's
// component, view and item (kind 19), or a database store's connection (c) handing out the opened
// database (p).
package com.google.android.gms.internal.ads;

public class Oi {
    public final int a;
    public Object c;
    public Object d;
    public Object e;

    public Oi(int a, Object c) {
        this.a = a;
        this.c = c;
    }

    /** The opened database, as the store hands it out. */
    public Object p(Object database) {
        return database;
    }
}
