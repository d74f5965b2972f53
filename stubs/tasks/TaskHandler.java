// Stand-in for a renamed task handler (renamed package), for compilation only.
package tasks;

public class TaskHandler {
    public static class Result {
    }
}
