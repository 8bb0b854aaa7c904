// Stand-in for a background job body: computes the result its task completes with.
package jobs;

public interface ResultProvider {
    Object compute() throws Exception;
}
