// Stand-in for a Material internal marker interface (R8-renamed) of the merged holder.
package com.google.android.material.button

interface a_2
