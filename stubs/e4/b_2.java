// Stand-in for the downloader's cancel listener.
package e4;

public interface b_2 {
}
