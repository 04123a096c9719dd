// Stand-in for the downloader's HTTP client setting; holds nothing.
package i4;

public class a_2 {
    public a_2() {
    }
}
