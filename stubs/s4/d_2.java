// Stand-in for the downloader's start listener.
package s4;

public interface d_2 {
    void b();
}
