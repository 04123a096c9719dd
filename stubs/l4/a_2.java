// Stand-in for a download request: a url, b directory, c file name, d sequence, j-m listeners, n id, o status.
package l4;

public class a_2 {
    public String a;
    public String b;
    public String c;
    public int d;
    public s4.d_2 j;
    public e4.a_2 k;
    public e4.c_2 l;
    public e4.b_2 m;
    public int n;
    public int o;

    public a_2(d_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
    }
}
