// Stand-in for Material's MaterialCheckBox internals under an obfuscated name: p = button tint list,
// t = the drawable state the tint is picked for.
package com.google.android.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;

public class b_2 extends MaterialCheckBox {
    public ColorStateList p;
    public int[] t;

    public b_2(Context context) {
        super(context);
    }
}
