// Stand-in for kotlinx.serialization's SerialDescriptor under its recovered name, used as a type only.
package descriptor;

public interface TypeDescriptor {}
