package text;

/** Builds a file name from an id and an extension. */
public final class FileNameBuilder {
    private FileNameBuilder() {
    }

    public static String build(StringBuilder builder, long id, String extension) {
        return builder.append(id).append(extension).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
