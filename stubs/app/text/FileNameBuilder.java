// Stand-in for a Kotlin/R8 string-building helper (library internal): append an int and a char, build.
package app.text;

public final class FileNameBuilder {
    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
