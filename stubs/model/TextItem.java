// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package model;

public class TextItem {
    public String text;
}
