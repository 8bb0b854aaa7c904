// Stand-in for Play services Tasks' OnSuccessListener.
package z4;

public interface OnSuccessListener {
    void a(Object result);
}
