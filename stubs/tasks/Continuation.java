// Stand-in for Play services' Continuation: maps a finished Task to the next result.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
