// Stand-in for the downloader's pause listener.
package e4;

public interface a_2 {
}
