// Stand-in for kotlinx.serialization's a generated SerialDescriptor under its recovered name, used as a type only.
package generated;

public interface GeneratedDescriptor {}
