// Stand-in for Google Analytics measurement's scheduler a Task2 is posted on (named app.analytics.TaskQueue here).
// Compile-level.
package app.analytics;

public class TaskQueue {
}
