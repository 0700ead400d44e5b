// Stand-in for OK Tracer's HPROF shrinker (not served; a full heap-dump rewriter would outgrow its
// one caller): reads the dump through unchanged.
package hprof

import java.io.DataInputStream
import java.io.FilterInputStream

class ShrinkingInputStream(input: DataInputStream) : FilterInputStream(input)
