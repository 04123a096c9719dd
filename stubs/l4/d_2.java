// Stand-in for the downloader's request builder: url, directory, file name.
package l4;

public class d_2 {
    public String a;
    public String b;
    public String c;

    public d_2(String url, String dir, String file) {
        a = url;
        b = dir;
        c = file;
    }
}
