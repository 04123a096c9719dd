// Stand-in for the downloader's completion listener.
package e4;

public interface c_2 {
    void a();
}
