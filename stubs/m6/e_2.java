// Stand-in for the downloader's database setting; holds nothing.
package m6;

public class e_2 {
    public e_2() {
    }
}
