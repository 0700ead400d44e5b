/*
 * Shared TaskState marker constants; each is built with 0 and false and differs from the others
 * only in its name string, so each is a distinct instance.
 */
package tasks;

import state.TaskState;

// 状态标记常量。
public abstract class TaskStates {
    public static final TaskState STATE_REG = new TaskState("STATE_REG", 0, false);

    public static final TaskState STATE_COMPLETED = new TaskState("STATE_COMPLETED", 0, false);

    public static final TaskState STATE_CANCELLED = new TaskState("STATE_CANCELLED", 0, false);

    public static final TaskState NO_RESULT = new TaskState("NO_RESULT", 0, false);

    public static final TaskState PARAM_CLAUSE_0 = new TaskState("PARAM_CLAUSE_0", 0, false);
}
