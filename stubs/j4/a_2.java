// Stand-in for the downloader's shared settings: a connect timeout, b read timeout (ms), c user agent.
package j4;

public class a_2 {
    public static a_2 f = new a_2();

    public int a;
    public int b;
    public String c;
    public i4.a_2 d;
    public m6.e_2 e;
}
