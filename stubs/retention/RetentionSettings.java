// Stand-in for the pooled element type of androidx.core's Pools (library internal), a type only.
package retention;

public interface RetentionSettings {}
