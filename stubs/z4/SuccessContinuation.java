// Stand-in for Play services Tasks' SuccessContinuation.
package z4;

public interface SuccessContinuation {
    m_2 a(Object result) throws Exception;
}
