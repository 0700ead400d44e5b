// Stand-in for datatransport's PriorityMapping (renamed): stored priority values 0 to 2.
package app.convert;

public final class Converter {
    public static int toPriority(int value) {
        if (value < 0 || value > 2) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return value;
    }
}
