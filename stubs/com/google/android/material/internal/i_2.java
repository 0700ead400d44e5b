// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate under its obfuscated name.
package com.google.android.material.internal;

public interface i_2 {}
