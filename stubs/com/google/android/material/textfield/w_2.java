// Stand-in for a Material text-field listener under its obfuscated name (renamed library interface).
package com.google.android.material.textfield;

public interface w_2 {}
