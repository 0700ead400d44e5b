// Stand-in for Play services' Task (renamed), used as a type only.
package app.tasks;

public class TaskResult {}
