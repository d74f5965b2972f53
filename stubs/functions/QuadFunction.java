// Stand-in for a four-argument function interface of FastAdapter (renamed package), for compilation only.
package functions;

public interface QuadFunction {
    Object invoke(Object a, Object b, Object c, Object d);
}
